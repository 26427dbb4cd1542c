package worklist.dc.query;

import javax.el.ValueExpression;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.bean.PropertyKey;

/**
 * Tag handler for the query component; attributes are held as ValueExpressions and passed to the
 * bean only when they were set on the tag.
 */
public class QueryTag extends RichDeclarativeComponentTag {
    /**
     * This method returns the fully-qualified ViewId for the
     * JSPX page of the DC
     * @return ViewId
     */
    protected String getViewId() {
        // The path is relative to the web application root and must name the page that renders
        // this component.
        return "/queryDC.jspx";
    }

    /**
     * This method will instantiate a new object of type
     * QueryComponent
     * @return QueryComponent
     */
    protected RichDeclarativeComponent createComponent() {
        return new QueryComponent();
    }

    /**
     * This method represents a valueExpression for setting "initParam" attribute.
     */
    public void setInitParam(ValueExpression initParam) {
        _initParam = initParam;
    }

    /**
     * This method represents a valueExpression for setting "showTaskTypeInputBox" attribute.
     */
    public void setShowTaskTypeInputBox(ValueExpression showTaskTypeInputBox) {
        _showTaskTypeInputBox = showTaskTypeInputBox;
    }

    /**
     * This method represents a valueExpression for setting "showJoinOperator" attribute.
     */
    public void setShowJoinOperator(ValueExpression showJoinOperator) {
        _showJoinOperator = showJoinOperator;
    }

    /**
     * This method copies the values that have been set using the valueExpressions
     * into the bean for later retrieval
     * @param bean
     */
    @Override
    protected void setProperties(FacesBean bean) {
        // Base attributes are copied first, then the three query attributes.
        super.setProperties(bean);

        // A missing attribute adds no expression, leaving the bean's existing entry for that key
        // untouched.
        if (_initParam != null) {
            bean.setValueExpression(_INITPARAM_KEY, _initParam);
        }
        if (_showTaskTypeInputBox != null) {
            bean.setValueExpression(_SHOWTASKTYPEINPUTBOX_KEY, _showTaskTypeInputBox);
        }
        if (_showJoinOperator != null) {
            bean.setValueExpression(_SHOWJOINOPERATOR_KEY, _showJoinOperator);
        }
    }

    /**
     * This method clears the stored valueExpressions when the tag is released.
     */
    @Override
    public void release() {
        // Cleared so a reused handler cannot pass a previous page's expressions to a new
        // component.
        super.release();
        _initParam = null;
        _showTaskTypeInputBox = null;
        _showJoinOperator = null;

    }
    private ValueExpression _initParam;
    private ValueExpression _showTaskTypeInputBox;
    private ValueExpression _showJoinOperator;

    /**
     * Key names must stay equal to the tag attribute names they carry.
     */
    private static final PropertyKey _INITPARAM_KEY =
        PropertyKey.createPropertyKey("initParam");
    private static final PropertyKey _SHOWTASKTYPEINPUTBOX_KEY =
        PropertyKey.createPropertyKey("showTaskTypeInputBox");
    private static final PropertyKey _SHOWJOINOPERATOR_KEY =
        PropertyKey.createPropertyKey("showJoinOperator");

}
