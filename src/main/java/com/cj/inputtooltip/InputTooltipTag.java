package com.cj.inputtooltip;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * <p>Generates the standard text input field and the tooltip span
 *
 */

public class InputTooltipTag extends BodyTagSupport {

    
  /**
   * Used only when neither helpStyle nor helpClassName is given. It keeps the span absolutely
   * positioned and hidden until a handler shows it.
   */
  private static final String DEFAULT_HELP_STYLE="position:absolute;visibility:hidden;background-color:yellow;padding:3px;border-style:solid;border-color:black;border-width:1px;margin-top:5px; ";
  private static final String MINIMAL_STYLE="position:absolute;visibility:hidden;";
  private static final String DEFAULT_WIDTH="100px";
  /**
   * Request attribute key with two jobs: its presence means the script has been written in this
   * request, and its Integer value is the next tooltip number. The number also prefixes every span
   * id.
   */
  private static final String MARK="inpttltpcj2006";
  
  private String name=null;
  private String value=null;
  private String size=null;
  private String style=null;
  private String id=null;
  private String className=null;
  private String helpStyle=null;
  private String helpClassName=null;
  private String width=DEFAULT_WIDTH;
  private boolean cond=true;
  private String sHelp=null;
  

  /**
   * Sets the cond parameter.
   * The cond switches the tooltip appearance on focus off if set to false.
   * It is helpful on read only fields
   */
  public void setCond(boolean cond) { this.cond=cond;  }
  
  public boolean getCond(){ return cond; }
  
  
  /**
   * Sets the name parameter 
   */
  public void setName(String name) { this.name=name; }
  
  public String getName() { return name; }

  /**
   * Sets the id parameter 
   */
  public void setId(String id) { this.id=id; }
  
  public String getId() { return id; }

  
  /**
   * Sets the default value of text input field
   */
  public void setValue(String value) { this.value=value; }
  
  public String getValue() { return value; }


  /**
   * Sets the size of text input field
   */
  public void setSize(String size) { this.size=size; }
  
  public String getSize() { return size; }

  
  /**
   * Sets the style of text input field
   */
  public void setStyle(String style) { this.style=style; }
  
  public String getStyle() { return style; }
  
  
  /**
   * Sets the CSS style of tooltip span
   */
  public void setHelpStyle(String helpStyle) { this.helpStyle=helpStyle; }
  
  public String getHelpStyle() { return helpStyle; }

  
  /**
   * Sets the CSS class of text input field
   */
  public void setClassName(String className) { this.className=className; }
  
  public String getClassName() { return className; }

  
  /**
   * Sets the CSS class of tooltip span
   */
  public void setHelpClassName(String helpClassName) { this.helpClassName=helpClassName; }
  
  public String getHelpClassName() { return helpClassName; }
  

  /**
   * Sets the width of tooltip span
   */
  public void setWidth(String width) { this.width=width; }
  
  public String getWidth() { return width; }
      
  
  /**
   * Stores the trimmed body content as the tooltip text
   */
  public int doAfterBody() throws JspException {
      // The body is read once and cleared so it is not also written to the page. An empty body
      // gives sHelp "", which still draws an empty tooltip. Without a body, sHelp stays null, so
      // no tooltip and no script are written.
      BodyContent bodyContent=getBodyContent();
      if (bodyContent!=null) {
        sHelp=bodyContent.getString();
        if (sHelp!=null) sHelp=sHelp.trim();
        bodyContent.clearBody();
      }
    return SKIP_BODY;
  }
  
  
  public int doEndTag() throws JspException {

    StringBuffer s = new StringBuffer("");
    String tooltipId = null;
    
    // Only a tag with body text gets the script, a span id and the event handlers.
    if (sHelp!=null)
    {
    // add the necessary JavaScript program if this is the first inputTooltipTag in the request  
    if (pageContext.getAttribute(MARK,PageContext.REQUEST_SCOPE)==null)
    { 
         // Starting at 1 makes the first tooltip in the request get id MARK+"1", then MARK+"2",
         // and so on.
         pageContext.setAttribute(MARK,new Integer(1),PageContext.REQUEST_SCOPE); 

         s.append("\n<script type=\"text/javascript\" language=\"JavaScript\">\n");
         // Shows or hides the span with the given id, using whichever of document.all,
         // document.layers or getElementById the browser has.
         s.append("function itooltipVisibility(id,vis)\n");
         s.append("{var tip;\n"); 
         s.append(" if(document.all) "); 
         s.append("  {tip=document.all[id].style; ");
         s.append("if (tip) ");
         s.append("tip.visibility = vis ? \"visible\":\"hidden\"; ");
         s.append(" } else "); 
         s.append(" if(document.layers) "); 
         s.append(" {tip=document.layers[id]; ");
         s.append(" if (tip) "); 
         s.append(" tip.visibility = vis ? \"show\":\"hide\"; "); 
         s.append(" }  else ");
         s.append(" if(document.getElementById) {tip=document.getElementById(id).style; ");
         s.append(" if (tip) tip.visibility = vis ? \"visible\":\"hidden\"; }");
         s.append("return false;");
         s.append("}\n");
         s.append("</script>\n");
    } 
    
    tooltipId=getTooltipId();
        
    }
    
    // draw text field
    s.append("<input type=\"text\"");
    if (name!=null)  {
        s.append(" name=\""); s.append(escapeAttribute(name)); s.append("\"");
    }
    if (id!=null)  {
        s.append(" id=\""); s.append(escapeAttribute(id)); s.append("\"");
    }
    // set the default value
    if (value!=null) {
        s.append(" value=\""); s.append(escapeAttribute(value)); s.append("\"");
    }
    if (className!=null) {
        s.append(" class=\""); s.append(escapeAttribute(className)); s.append("\"");
    }
    if (style!=null) {
        s.append(" style=\""); s.append(escapeAttribute(style)); s.append("\"");
    }
    if (size!=null) {
        s.append(" size=\""); s.append(escapeAttribute(size)); s.append("\"");
    }        
    // With cond false, focus no longer shows the tooltip, but the span's own mouse handlers below
    // still work.
    if (cond && tooltipId!=null) { // javascript events
     s.append(" onFocus=\"itooltipVisibility('");s.append(tooltipId);s.append("',true);\"");
     s.append(" onBlur=\"itooltipVisibility('");s.append(tooltipId);s.append("',false);\"");
    }
    s.append(">");

    if (sHelp!=null)
    { 
      // draw this tooltip span    
      s.append("<span id=\""); 
      s.append(tooltipId); 
      s.append("\"");

      // is it necessary to add a default style?
      if (helpStyle==null&&helpClassName==null) helpStyle=DEFAULT_HELP_STYLE;
 
      if (helpClassName!=null) { 
        s.append(" class=\""); s.append(escapeAttribute(helpClassName)); s.append("\"");
        // A CSS class replaces any helpStyle with the minimal style, so the span stays hidden and
        // positioned while the class supplies the looks.
        helpStyle=MINIMAL_STYLE;
      }

      if (!helpStyle.endsWith(";")) helpStyle=helpStyle+";";
      // The width is always appended. For example, "color:red" with the default width becomes
      // "color:red;width:100px".
      helpStyle=helpStyle+"width:"+width;
      if (helpStyle!=null) 
      { 
        s.append(" style=\""); s.append(escapeAttribute(helpStyle)); s.append("\"");
      }
      s.append(" onmouseover=\"itooltipVisibility('");s.append(tooltipId);s.append("',true);\"");
      s.append(" onmouseout=\"itooltipVisibility('");s.append(tooltipId);s.append("',false);\"");
      s.append(">");
      
      // Written without escaping, so markup in the tag body is rendered as HTML.
      s.append(sHelp);
      s.append("</span>");
    }
    
    try {
      pageContext.getOut().write(s.toString());
    }
    catch(IOException  ioe) 
       {
         throw new JspException ("IO Error: " + ioe.getMessage());
       }

    // Resets every attribute so a reused handler does not carry values into its next use.
    dropData();
    return EVAL_PAGE;
  }

  /**
   * release all allocated resources and destroy all temporary variables
   */
  public void release() {
     dropData();
  }

  /**
   * releases all allocated resources and destroy all temporary variables
   */
  private void dropData() {

    name=null;
    value=null;
    size=null;
    style=null;
    id=null;
    className=null;
    helpStyle=DEFAULT_HELP_STYLE;
    helpClassName=null;
    width=DEFAULT_WIDTH;
    cond=true;
    sHelp=null;

  }

  public void setPageContext(PageContext p) {
    pageContext=p; 
  }

  private PageContext pageContext;

  private Tag parent;
  public void setParent(Tag t) { parent=t; }
  public Tag getParent() { return this.parent; }
  
  /**
   * Returns MARK followed by the current count and stores count+1. For example, a stored 3 gives
   * MARK+"3" and leaves 4.
   */
  private String getTooltipId()
  {
     String s=null;
    
     Integer count=(Integer)pageContext.getAttribute(MARK,PageContext.REQUEST_SCOPE);
     
     if (count==null)
     {
       pageContext.setAttribute(MARK,new Integer(2),PageContext.REQUEST_SCOPE);
       s=MARK+"1";
     }
     else 
     {
       pageContext.setAttribute(MARK,new Integer(count.intValue()+1),PageContext.REQUEST_SCOPE);
       s=MARK+count;
     }  
    
     return s;
  }

  /**
   * Escapes the five HTML-special characters, so a value cannot end the quoted attribute. For
   * example, a"b becomes a&quot;b. A null argument is not allowed, and every caller checks for
   * null first.
   */
  private static String escapeAttribute(String v)
  {
     StringBuffer out=new StringBuffer(v.length());
     for (int i=0;i<v.length();i++)
     {
       char c=v.charAt(i);
       switch (c)
       {
         case '&': out.append("&amp;"); break;
         case '<': out.append("&lt;"); break;
         case '>': out.append("&gt;"); break;
         case '"': out.append("&quot;"); break;
         case '\'': out.append("&#39;"); break;
         default: out.append(c);
       }
     }
     return out.toString();
  }


}
