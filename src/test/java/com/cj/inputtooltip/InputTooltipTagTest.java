/*
 * Integration tests for the input tooltip tag. One embedded Tomcat serves src/test/webapp for the
 * whole class, and pages are either fetched as raw HTML by get or driven in HtmlUnit. The expected
 * markup is built from focus and span, so each check compares exact strings. startTomcat must run
 * before any test, because it sets base, the server address with its real port.
 */
package com.cj.inputtooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * <p>Renders the JSP pages of src/test/webapp through embedded Tomcat and checks the HTML they give
 *
 */

public class InputTooltipTagTest {

  /**
   * This is the style attribute expected on tooltips that use the tag's default look, whose width
   * comes out as 100px.
   */
  private static final String DEFAULT=" style=\"position:absolute;visibility:hidden;background-color:yellow;padding:3px;border-style:solid;border-color:black;border-width:1px;margin-top:5px; ;width:100px\"";

  private static Tomcat tomcat;
  private static String base;

  @BeforeClass
  public static void startTomcat() throws Exception {
    tomcat=Example.start("src/test/webapp", 0);
    // Port 0 lets Tomcat pick a free port, so the real port has to be read back from the
    // connector.
    base="http://localhost:"+tomcat.getConnector().getLocalPort()+"/";
    // Requests keep their session, so a count kept past the request would show
    CookieHandler.setDefault(new CookieManager());
  }

  @AfterClass
  public static void stopTomcat() throws Exception {
    tomcat.stop();
    tomcat.destroy();
  }

  private static String get(String page) throws Exception {
    try (Scanner in=new Scanner(new URL(base+page).openStream(), "UTF-8")) {
      // The \A delimiter matches only at the start of input, so next returns the whole response
      // body as one token.
      return in.useDelimiter("\\A").next();
    }
  }

  private static void assertHas(String html, String part) {
    assertTrue(html, html.contains(part));
  }

  /** The field's onFocus and onBlur for tooltip number n, and the end of its input tag */
  private static String focus(int n) {
    return " onFocus=\"itooltipVisibility('inpttltpcj2006"+n+"',true);\" onBlur=\"itooltipVisibility('inpttltpcj2006"+n+"',false);\">";
  }

  /** Tooltip span number n with the given class and style attributes */
  private static String span(int n, String attrs, String body) {
    String id="inpttltpcj2006"+n;
    return "<span id=\""+id+"\""+attrs+" onmouseover=\"itooltipVisibility('"+id+"',true);\" onmouseout=\"itooltipVisibility('"+id+"',false);\">"+body+"</span>";
  }

  @Test
  public void fieldWithTooltip() throws Exception {
    String html=get("field.jsp");
    assertHas(html, "function itooltipVisibility(id,vis)");
    assertHas(html, "</script>\n<input type=\"text\" name=\"q\""+focus(1)+span(1, DEFAULT, "<b>Help</b>"));
  }

  @Test
  public void focusShowsAndBlurHidesTooltip() throws Exception {
    try (WebClient browser=new WebClient()) {
      HtmlPage page=browser.getPage(base+"field.jsp");
      HtmlElement input=page.getElementByName("q");
      HtmlElement tooltip=page.getHtmlElementById("inpttltpcj20061");
      assertFalse(tooltip.isDisplayed());
      input.focus();
      assertTrue(tooltip.isDisplayed());
      input.blur();
      assertFalse(tooltip.isDisplayed());
    }
  }

  @Test
  public void severalFieldsNumberedInPageOrderEachRequest() throws Exception {
    String html=get("several.jsp");
    // Splitting on <script and getting two pieces means the script with itooltipVisibility appears
    // exactly once, however many tooltips the page has.
    assertEquals(html, 2, html.split("<script").length);
    assertHas(html, "<input type=\"text\" name=\"a\""+focus(1)+span(1, DEFAULT, "A")
        +"\n<input type=\"text\" name=\"b\">\n<input type=\"text\" name=\"c\""+focus(2)+span(2, DEFAULT, "C"));
    // With the session cookie kept, a second request must still render the same HTML, so tooltip
    // numbering starts again at 1 on each request.
    assertEquals(html, get("several.jsp"));
  }

  @Test
  public void fieldAttributesEscapedAndBodyless() throws Exception {
    String e="&quot;&lt;&amp;&#39;";
    // The query decodes to a double quote, a less-than sign, an ampersand and an apostrophe, and e
    // holds each of them as the escaped entity expected in the output.
    String html=get("attributes.jsp?v=%22%3C%26%27");
    // No body: a plain input, then the script of the next tag
    assertTrue(html, html.startsWith("\n<input type=\"text\" name=\"n"+e+"\" id=\"i"+e+"\" value=\"v"+e
        +"\" class=\"c"+e+"\" style=\"s"+e+"\" size=\"z"+e+"\">\n\n<script"));
    assertHas(html, "<input type=\"text\" name=\"blank\""+focus(1)+span(1, DEFAULT, ""));
  }

  @Test
  public void tooltipStyles() throws Exception {
    String html=get("looks.jsp");
    assertHas(html, span(1, DEFAULT, "D"));
    assertHas(html, span(2, " style=\"color:red;width:100px\"", "S"));
    assertHas(html, span(3, " style=\"color:red;width:50px\"", "W"));
    assertHas(html, span(4, " class=\"tip\" style=\"position:absolute;visibility:hidden;width:100px\"", "C"));
  }

  @Test
  public void condFalseLeavesOnlyTheSpanHandlers() throws Exception {
    // With cond false the input gets no onFocus or onBlur, yet the span keeps its mouseover and
    // mouseout handlers.
    assertHas(get("cond.jsp"), "<input type=\"text\" name=\"r\" value=\"x\">"+span(1, DEFAULT, "R"));
  }

  @Test
  public void reusedHandlerCarriesNothingOver() throws Exception {
    String html=get("loop.jsp");
    for (int n=1;n<=3;n++) {
      // Each loop pass must get the next number and the default look, so nothing set on an earlier
      // tag carries over.
      assertHas(html, "<input type=\"text\""+focus(n)+span(n, DEFAULT, "L"));
    }
  }
}
