<%@ taglib uri="http://cj.com/inputtooltip" prefix="t" %>
<t:inputTooltip name="a">A</t:inputTooltip>
<t:inputTooltip name="b"/>
<t:inputTooltip name="c">C</t:inputTooltip>
