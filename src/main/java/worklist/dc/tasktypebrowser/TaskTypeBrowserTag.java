package worklist.dc.tasktypebrowser;

import javax.el.ValueExpression;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.bean.PropertyKey;

/**
 * Tag handler for the task type browser component; the two attributes are passed to the bean as
 * ValueExpressions.
 */
public class TaskTypeBrowserTag extends RichDeclarativeComponentTag {
    /**
     * This method returns the fully-qualified ViewId for the
     * JSPX page of the DC
     * @return ViewId
     */
    protected String getViewId() {
        // The root-relative view id of the page rendering this browser.
        return "/taskTypeBrowserDC.jspx";
    }

    /**
     * This method will instantiate a new object of type
     * TaskTypeBrowserComponent
     * @return TaskTypeBrowserComponent
     */
    protected RichDeclarativeComponent createComponent() {
        return new TaskTypeBrowserComponent();
    }

    /**
     * This method represents a valueExpression for setting "initParam" attribute.
     */
    public void setInitParam(ValueExpression initParam) {
        _initParam = initParam;
    }

    /**
     * This method represents a valueExpression for setting "selectTaskDefId" attribute.
     */
    public void setSelectTaskDefId(ValueExpression selectTaskDefId) {
        _selectTaskDefId = selectTaskDefId;
    }

    /**
     * This method copies the values that have been set using the valueExpressions
     * into the bean for later retrieval
     * @param bean
     */
    @Override
    protected void setProperties(FacesBean bean) {
        // Base attributes first, then initParam and selectTaskDefId.
        super.setProperties(bean);

        // An absent attribute stays null and stores nothing.
        if (_initParam != null) {
            bean.setValueExpression(_INITPARAM_KEY, _initParam);
        }
        if (_selectTaskDefId != null) {
            bean.setValueExpression(_SELECTTASKDEFID_KEY, _selectTaskDefId);
        }
    }

    /**
     * This method clears the stored valueExpressions when the tag is released.
     */
    @Override
    public void release() {
        // Both fields are cleared so a pooled handler carries no expression into its next use.
        super.release();
        _initParam = null;
        _selectTaskDefId = null;

    }
    private ValueExpression _initParam;
    private ValueExpression _selectTaskDefId;

    /**
     * The key string is the attribute name the expression is stored under.
     */
    private static final PropertyKey _INITPARAM_KEY =
        PropertyKey.createPropertyKey("initParam");
    private static final PropertyKey _SELECTTASKDEFID_KEY =
        PropertyKey.createPropertyKey("selectTaskDefId");

}
