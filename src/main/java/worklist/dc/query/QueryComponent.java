package worklist.dc.query;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;

/**
 * The declarative component that QueryTag creates.
 */
public class QueryComponent extends RichDeclarativeComponent {
}
