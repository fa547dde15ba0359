<%@ taglib uri="http://cj.com/inputtooltip" prefix="t" %>
<t:inputTooltip name="n${param.v}" id="i${param.v}" value="v${param.v}" className="c${param.v}" style="s${param.v}" size="z${param.v}"/>
<t:inputTooltip name="blank"> </t:inputTooltip>
