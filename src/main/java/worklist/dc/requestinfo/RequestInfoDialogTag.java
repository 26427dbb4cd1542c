package worklist.dc.requestinfo;

import javax.el.ValueExpression;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.bean.PropertyKey;

/**
 * Tag handler for the request-info dialog component; the two attributes reach the bean as
 * ValueExpressions.
 */
public class RequestInfoDialogTag extends RichDeclarativeComponentTag {
    /**
     * This method returns the fully-qualified ViewId for the
     * JSPX page of the DC
     * @return ViewId
     */
    protected String getViewId() {
        // The root-relative view id of the page rendering this dialog.
        return "/requestInfoDC.jspx";
    }

    /**
     * This method will instantiate a new object of type
     * RequestInfoDialogComponent
     * @return RequestInfoDialogComponent
     */
    protected RichDeclarativeComponent createComponent() {
        return new RequestInfoDialogComponent();
    }

    /**
     * This method represents a valueExpression for setting "workflowContext" attribute.
     */
    public void setWorkflowContext(ValueExpression workflowContext) {
        _workflowContext = workflowContext;
    }

    /**
     * This method represents a valueExpression for setting "selectedTaskId" attribute.
     */
    public void setSelectedTaskId(ValueExpression selectedTaskId) {
        _selectedTaskId = selectedTaskId;
    }

    /**
     * This method copies the values that have been set using the valueExpressions
     * into the bean for later retrieval
     * @param bean
     */
    @Override
    protected void setProperties(FacesBean bean) {
        // Base attributes first, then workflowContext and selectedTaskId, each only if set.
        super.setProperties(bean);

        // A null field means the attribute was absent, so no expression is stored.
        if (_workflowContext != null) {
            bean.setValueExpression(_WORKFLOWCONTEXT_KEY, _workflowContext);
        }
        if (_selectedTaskId != null) {
            bean.setValueExpression(_SELECTEDTASKID_KEY, _selectedTaskId);
        }
    }

    /**
     * This method clears the stored valueExpressions when the tag is released.
     */
    @Override
    public void release() {
        // Both fields are reset so a pooled handler starts its next use empty.
        super.release();
        _workflowContext = null;
        _selectedTaskId = null;

    }
    private ValueExpression _workflowContext;
    private ValueExpression _selectedTaskId;

    /**
     * The key string is the attribute name the expression is stored under.
     */
    private static final PropertyKey _WORKFLOWCONTEXT_KEY =
        PropertyKey.createPropertyKey("workflowContext");
    private static final PropertyKey _SELECTEDTASKID_KEY =
        PropertyKey.createPropertyKey("selectedTaskId");

}
