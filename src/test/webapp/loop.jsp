<%@ taglib uri="http://cj.com/inputtooltip" prefix="t" %>
<% for (int i=0;i<3;i++) { %>
<t:inputTooltip>L</t:inputTooltip>
<% } %>
