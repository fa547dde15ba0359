<%@ taglib uri="http://cj.com/inputtooltip" prefix="t" %>
<t:inputTooltip name="r" value="x" cond="false">R</t:inputTooltip>
