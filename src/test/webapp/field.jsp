<%@ taglib uri="http://cj.com/inputtooltip" prefix="t" %>
<t:inputTooltip name="q">
  <b>Help</b>
</t:inputTooltip>
