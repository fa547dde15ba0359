<%@ taglib uri="http://cj.com/inputtooltip" prefix="it" %>
<html>
<head>
<title>inputTooltip example</title>
<style>.tip { background-color: #def; border: 1px solid #369; padding: 4px; }</style>
</head>
<body>
<form>
<p>City: <it:inputTooltip name="city" size="30">The <b>city</b> you live in</it:inputTooltip></p>
<p>Zip: <it:inputTooltip name="zip" helpStyle="position:absolute;visibility:hidden;background-color:#dfd;border:1px solid green" width="200px">
  Five digits, for example 12345
</it:inputTooltip></p>
<p>Email: <it:inputTooltip name="email" helpClassName="tip">We never share it</it:inputTooltip></p>
<p>Customer no.: <it:inputTooltip name="customer" value="10042" cond="false">Given by us, not to be changed</it:inputTooltip></p>
<p>Note: <it:inputTooltip name="note"/></p>
</form>
</body>
</html>
