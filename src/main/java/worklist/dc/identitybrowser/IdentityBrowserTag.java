package worklist.dc.identitybrowser;

import javax.el.ValueExpression;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.bean.PropertyKey;

/**
 * Tag handler for the identity browser component; each attribute is kept as an unevaluated
 * ValueExpression until setProperties hands it to the bean.
 */
public class IdentityBrowserTag extends RichDeclarativeComponentTag {
    /**
     * This method returns the fully-qualified ViewId for the
     * JSPX page of the DC
     * @return ViewId
     */
    protected String getViewId() {
        // The leading slash makes this view id relative to the web application root, so moving the
        // page means changing this string.
        return "/identityBrowserDC.jspx";
    }

    /**
     * This method will instantiate a new object of type
     * IdentityBrowserComponent
     * @return IdentityBrowserComponent
     */
    protected RichDeclarativeComponent createComponent() {
        return new IdentityBrowserComponent();
    }

    /**
     * This method represents a valueExpression for setting "mode" attribute.
     */
    public void setMode(ValueExpression mode) {
        _mode = mode;
    }

    /**
     * This method represents a valueExpression for setting "showActionButtons" attribute.
     */
    public void setShowActionButtons(ValueExpression showActionButtons) {
        _showActionButtons = showActionButtons;
    }

    /**
     * This method represents a valueExpression for setting "identityBrowserView" attribute.
     */
    public void setIdentityBrowserView(ValueExpression identityBrowserView) {
        _identityBrowserView = identityBrowserView;
    }

    /**
     * This method represents a valueExpression for setting "workflowContext" attribute.
     */
    public void setWorkflowContext(ValueExpression workflowContext) {
        _workflowContext = workflowContext;
    }

    /**
     * This method represents a valueExpression for setting "selectedTaskIds" attribute.
     */
    public void setSelectedTaskIds(ValueExpression selectedTaskIds) {
        _selectedTaskIds = selectedTaskIds;
    }

    /**
     * This method copies the values that have been set using the valueExpressions
     * into the bean for later retrieval
     * @param bean
     */
    @Override
    protected void setProperties(FacesBean bean) {
        // Base attributes go into the bean first, then the five attributes below.
        super.setProperties(bean);

        // An attribute left off the tag stays null and sets nothing, so the bean keeps whatever it
        // already holds for that key.
        if (_mode != null) {
            bean.setValueExpression(_MODE_KEY, _mode);
        }
        if (_showActionButtons != null) {
            bean.setValueExpression(_SHOWACTIONBUTTONS_KEY, _showActionButtons);
        }
        if (_identityBrowserView != null) {
            bean.setValueExpression(_IDENTITYBROWSERVIEW_KEY, _identityBrowserView);
        }
        if (_workflowContext != null) {
            bean.setValueExpression(_WORKFLOWCONTEXT_KEY, _workflowContext);
        }
        if (_selectedTaskIds != null) {
            bean.setValueExpression(_SELECTEDTASKIDS_KEY, _selectedTaskIds);
        }
    }

    /**
     * This method clears the stored valueExpressions when the tag is released.
     */
    @Override
    public void release() {
        // Tag handlers may be pooled and reused, so every field is cleared; otherwise one use's
        // expression would carry into the next.
        super.release();
        _mode = null;
        _showActionButtons = null;
        _identityBrowserView = null;
        _workflowContext = null;
        _selectedTaskIds = null;

    }
    private ValueExpression _mode;
    private ValueExpression _showActionButtons;
    private ValueExpression _identityBrowserView;
    private ValueExpression _workflowContext;
    private ValueExpression _selectedTaskIds;

    /**
     * Each key name is the attribute name its expression is stored under in the bean.
     */
    private static final PropertyKey _MODE_KEY =
        PropertyKey.createPropertyKey("mode");
    private static final PropertyKey _SHOWACTIONBUTTONS_KEY =
        PropertyKey.createPropertyKey("showActionButtons");
    private static final PropertyKey _IDENTITYBROWSERVIEW_KEY =
        PropertyKey.createPropertyKey("identityBrowserView");
    private static final PropertyKey _WORKFLOWCONTEXT_KEY =
        PropertyKey.createPropertyKey("workflowContext");
    private static final PropertyKey _SELECTEDTASKIDS_KEY =
        PropertyKey.createPropertyKey("selectedTaskIds");

}
