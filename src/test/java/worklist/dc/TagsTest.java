/*
 * Checks each of the five tags end to end. For each, check sets every attribute but one to an
 * expression whose text names that attribute, runs the tag through TagHost, and verifies the
 * component's class, its viewId attribute, and that the FacesBean holds the very same expression
 * objects while the left-out one stays unset. The same handler is then reused twice after
 * release(): once with only the left-out attribute set and once with nothing set, to show no
 * earlier setting survives.
 */
package worklist.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import javax.el.ExpressionFactory;
import javax.el.StandardELContext;
import javax.el.ValueExpression;
import javax.faces.webapp.UIComponentELTag;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.bean.PropertyKey;
import org.apache.myfaces.trinidad.component.UIXComponent;
import org.junit.Test;

import worklist.dc.identitybrowser.IdentityBrowserComponent;
import worklist.dc.identitybrowser.IdentityBrowserTag;
import worklist.dc.query.QueryComponent;
import worklist.dc.query.QueryTag;
import worklist.dc.requestinfo.RequestInfoDialogComponent;
import worklist.dc.requestinfo.RequestInfoDialogTag;
import worklist.dc.taskhistory.TaskHistoryComponent;
import worklist.dc.taskhistory.TaskHistoryTag;
import worklist.dc.tasktypebrowser.TaskTypeBrowserComponent;
import worklist.dc.tasktypebrowser.TaskTypeBrowserTag;

/**
 * Each tag, run through the JSF tag lifecycle with all but one attribute set, fills its own
 * component, and carries nothing into its next use after release().
 */
public class TagsTest {
    private static final ExpressionFactory FACTORY = ExpressionFactory.newInstance();

    @Test
    public void identityBrowserTag() throws Exception {
        // The first name after the view id is the attribute left off; the rest are set on the
        // first run.
        check(new IdentityBrowserTag(), IdentityBrowserComponent.class, "/identityBrowserDC.jspx",
            "identityBrowserView", "mode", "showActionButtons", "workflowContext", "selectedTaskIds");
    }

    @Test
    public void queryTag() throws Exception {
        check(new QueryTag(), QueryComponent.class, "/queryDC.jspx",
            "showTaskTypeInputBox", "initParam", "showJoinOperator");
    }

    @Test
    public void requestInfoDialogTag() throws Exception {
        check(new RequestInfoDialogTag(), RequestInfoDialogComponent.class, "/requestInfoDC.jspx",
            "workflowContext", "selectedTaskId");
    }

    @Test
    public void taskHistoryTag() throws Exception {
        check(new TaskHistoryTag(), TaskHistoryComponent.class, "/taskHistoryDC.jspx",
            "initParam", "showTabularView", "showGraphicalView");
    }

    @Test
    public void taskTypeBrowserTag() throws Exception {
        check(new TaskTypeBrowserTag(), TaskTypeBrowserComponent.class, "/taskTypeBrowserDC.jspx",
            "selectTaskDefId", "initParam");
    }

    /**
     * Sets every attribute but leftOff through its setter, as a page would, and runs the tag; then
     * sets only leftOff and runs the released handler again, and once more with nothing set.
     */
    private static void check(UIComponentELTag tag, Class<?> componentClass, String viewId, String leftOff,
                              String... attributes) throws Exception {
        List<ValueExpression> expressions = new ArrayList<>();
        for (String attribute : attributes) {
            // Expressions are kept in attribute order so index i pairs each name with its
            // expression.
            expressions.add(set(tag, attribute));
        }
        UIXComponent component = (UIXComponent) TagHost.run(tag);
        assertEquals(componentClass, component.getClass());
        assertEquals(viewId, component.getAttributes().get("viewId"));
        FacesBean bean = component.getFacesBean();
        for (int i = 0; i < attributes.length; i++) {
            // assertSame requires the exact expression object handed to the setter, not an equal
            // copy.
            assertSame(attributes[i], expressions.get(i), bean.getValueExpression(key(attributes[i])));
        }
        assertNull(bean.getValueExpression(key(leftOff)));

        // Second run on the released handler: only leftOff is set, so every other attribute must
        // now be absent.
        ValueExpression later = set(tag, leftOff);
        FacesBean next = ((UIXComponent) TagHost.run(tag)).getFacesBean();
        assertSame(later, next.getValueExpression(key(leftOff)));
        for (String attribute : attributes) {
            assertNull(attribute, next.getValueExpression(key(attribute)));
        }
        // Third run with nothing set: leftOff, set only on the second run, must have been cleared
        // by that run's release.
        assertNull(((UIXComponent) TagHost.run(tag)).getFacesBean().getValueExpression(key(leftOff)));
    }

    private static ValueExpression set(UIComponentELTag tag, String attribute) throws Exception {
        // The literal text, such as #{'mode'}, makes each expression distinct and readable in
        // failure messages.
        ValueExpression expression = FACTORY.createValueExpression(
            new StandardELContext(FACTORY), "#{'" + attribute + "'}", Object.class);
        TagHost.set(tag, attribute, expression);
        return expression;
    }

    private static PropertyKey key(String attribute) {
        return PropertyKey.createPropertyKey(attribute);
    }
}
