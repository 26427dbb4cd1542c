package worklist.dc.taskhistory;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;

/**
 * The declarative component that TaskHistoryTag creates.
 */
public class TaskHistoryComponent extends RichDeclarativeComponent {
}
