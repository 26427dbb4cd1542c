package worklist.dc.identitybrowser;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;

/**
 * The declarative component that IdentityBrowserTag creates.
 */
public class IdentityBrowserComponent extends RichDeclarativeComponent {
}
