package worklist.dc.taskhistory;

import javax.el.ValueExpression;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.bean.PropertyKey;

/**
 * Tag handler for the task history component; attributes are held as ValueExpressions until copied
 * into the bean.
 */
public class TaskHistoryTag extends RichDeclarativeComponentTag {
    /**
     * This method returns the fully-qualified ViewId for the
     * JSPX page of the DC
     * @return ViewId
     */
    protected String getViewId() {
        // The root-relative view id; it must match where the task history page is deployed.
        return "/taskHistoryDC.jspx";
    }

    /**
     * This method will instantiate a new object of type
     * TaskHistoryComponent
     * @return TaskHistoryComponent
     */
    protected RichDeclarativeComponent createComponent() {
        return new TaskHistoryComponent();
    }

    /**
     * This method represents a valueExpression for setting "initParam" attribute.
     */
    public void setInitParam(ValueExpression initParam) {
        _initParam = initParam;
    }

    /**
     * This method represents a valueExpression for setting "showTabularView" attribute.
     */
    public void setShowTabularView(ValueExpression showTabularView) {
        _showTabularView = showTabularView;
    }

    /**
     * This method represents a valueExpression for setting "showGraphicalView" attribute.
     */
    public void setShowGraphicalView(ValueExpression showGraphicalView) {
        _showGraphicalView = showGraphicalView;
    }

    /**
     * This method copies the values that have been set using the valueExpressions
     * into the bean for later retrieval
     * @param bean
     */
    @Override
    protected void setProperties(FacesBean bean) {
        // Base attributes are copied before the three history attributes.
        super.setProperties(bean);

        // Each attribute is copied only when the tag supplied it; otherwise the bean's entry is
        // left as it was.
        if (_initParam != null) {
            bean.setValueExpression(_INITPARAM_KEY, _initParam);
        }
        if (_showTabularView != null) {
            bean.setValueExpression(_SHOWTABULARVIEW_KEY, _showTabularView);
        }
        if (_showGraphicalView != null) {
            bean.setValueExpression(_SHOWGRAPHICALVIEW_KEY, _showGraphicalView);
        }
    }

    /**
     * This method clears the stored valueExpressions when the tag is released.
     */
    @Override
    public void release() {
        // A reused handler would otherwise keep expressions from its previous tag, so all three
        // fields are reset.
        super.release();
        _initParam = null;
        _showTabularView = null;
        _showGraphicalView = null;

    }
    private ValueExpression _initParam;
    private ValueExpression _showTabularView;
    private ValueExpression _showGraphicalView;

    /**
     * Key names equal the tag attribute names.
     */
    private static final PropertyKey _INITPARAM_KEY =
        PropertyKey.createPropertyKey("initParam");
    private static final PropertyKey _SHOWTABULARVIEW_KEY =
        PropertyKey.createPropertyKey("showTabularView");
    private static final PropertyKey _SHOWGRAPHICALVIEW_KEY =
        PropertyKey.createPropertyKey("showGraphicalView");

}
