package worklist.dc.tasktypebrowser;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;

/**
 * The declarative component that TaskTypeBrowserTag creates.
 */
public class TaskTypeBrowserComponent extends RichDeclarativeComponent {
}
