package worklist.dc.requestinfo;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;

/**
 * The declarative component that RequestInfoDialogTag creates.
 */
public class RequestInfoDialogComponent extends RichDeclarativeComponent {
}
