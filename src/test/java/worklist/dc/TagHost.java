/*
 * Test helper that stands in for the JSP and JSF host around one tag. run builds a fresh mock
 * servlet request, response and FacesContext with a new view root, nests the tag under an outer
 * tag whose component type is UIViewRoot, and drives the start, end and release calls in the order
 * a page would. set reaches a tag's setter by name through reflection, and text reads element text
 * from a descriptor or page; Example, TagsTest and DescriptorTest share these.
 */
package worklist.dc;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.webapp.UIComponentELTag;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import org.apache.myfaces.test.mock.MockApplication22;
import org.apache.myfaces.test.mock.MockExternalContext22;
import org.apache.myfaces.test.mock.MockFacesContext22;
import org.apache.myfaces.test.mock.lifecycle.MockLifecycle;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.w3c.dom.Element;

/**
 * Plays the host's part for one tag: a mock JSF request and JSP page context, and the JSF tag
 * lifecycle under a parent tag that stands for f:view.
 */
public final class TagHost {
    /**
     * Only static members; never instantiated.
     */
    private TagHost() {
    }

    /**
     * Runs the tag through setPageContext, setParent, doStartTag, doEndTag and release() in a new
     * request, and returns the component the tag made.
     */
    public static UIComponent run(UIComponentELTag tag) throws JspException {
        MockServletContext servletContext = new MockServletContext();
        MockHttpServletRequest request = new MockHttpServletRequest(servletContext);
        MockHttpServletResponse response = new MockHttpServletResponse();
        MockFacesContext22 context = new MockFacesContext22(
            new MockExternalContext22(servletContext, request, response), new MockLifecycle());
        try {
            context.setApplication(new MockApplication22());
            // The outer view tag has no parent tag, so it takes this root as its component instead
            // of creating one.
            context.setViewRoot(new UIViewRoot());
            PageContext page = new MockPageContext(servletContext, request, response);
            UIComponentELTag view = new UIComponentELTag() {
                public String getComponentType() {
                    return UIViewRoot.COMPONENT_TYPE;
                }

                public String getRendererType() {
                    return null;
                }
            };
            // The view tag must start before the tag under test so its component exists when the
            // child looks for a parent.
            view.setPageContext(page);
            view.doStartTag();
            tag.setPageContext(page);
            tag.setParent(view);
            tag.doStartTag();
            // Taken before doEndTag and release, since release clears the handler's state.
            UIComponent component = tag.getComponentInstance();
            tag.doEndTag();
            view.doEndTag();
            // Released after both end tags, so callers such as TagsTest can reuse the same handler
            // for a later run.
            tag.release();
            return component;
        } finally {
            // Runs even when a tag call throws, so each run leaves no FacesContext behind.
            context.release();
        }
    }

    /**
     * Hands the expression to the tag's setter for the attribute, as a JSP page does.
     */
    public static void set(UIComponentELTag tag, String attribute, ValueExpression expression) throws Exception {
        // initParam becomes setInitParam; getMethod finds public setters, inherited ones included,
        // and an empty attribute name throws StringIndexOutOfBoundsException.
        String setter = "set" + Character.toUpperCase(attribute.charAt(0)) + attribute.substring(1);
        tag.getClass().getMethod(setter, ValueExpression.class).invoke(tag, expression);
    }

    /**
     * The text of the first element with this name under parent in a tag library descriptor or page.
     */
    public static String text(Element parent, String name) {
        // Searches all descendants in document order, not only direct children; with no such
        // element item(0) is null and this throws NullPointerException.
        return parent.getElementsByTagName(name).item(0).getTextContent();
    }
}
