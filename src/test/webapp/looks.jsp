<%@ taglib uri="http://cj.com/inputtooltip" prefix="t" %>
<t:inputTooltip>D</t:inputTooltip>
<t:inputTooltip helpStyle="color:red">S</t:inputTooltip>
<t:inputTooltip helpStyle="color:red;" width="50px">W</t:inputTooltip>
<t:inputTooltip helpStyle="color:red" helpClassName="tip">C</t:inputTooltip>
