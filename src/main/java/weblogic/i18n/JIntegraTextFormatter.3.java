package weblogic.i18n;

import java.text.MessageFormat;

import weblogic.i18n.logging.BaseTextFormatter;

/**
 * Formats the localized log messages of the COM subsystem.
 */
public class JIntegraTextFormatter extends BaseTextFormatter {

    private Localizer l10n;

    public String logCOM202(String longMessage) {
        String messageId = "_1388L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM203(String longMessage) {
        String messageId = "_1389L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM204(String longMessage) {
        String messageId = "_1390L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM205(String longMessage) {
        String messageId = "_1391L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM206(String longDescription) {
        String messageId = "_1392L";
        String type = "COM";
        Object[] args = { longDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM207(String longMessage) {
        String messageId = "_1393L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM208(String longMessage) {
        String messageId = "_1394L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM209(String longMessage) {
        String messageId = "_1395L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM210(String longDescription) {
        String messageId = "_1459L";
        String type = "COM";
        Object[] args = { longDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM211(String longMessage) {
        String messageId = "_1460L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM212(String majorMessage) {
        String messageId = "_1700L";
        String type = "COM";
        Object[] args = { majorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM213(String longMessage) {
        String messageId = "_1701L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM214(String longMessage) {
        String messageId = "_1702L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM215(String longMessage) {
        String messageId = "_1703L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM216(String longMessage) {
        String messageId = "_1704L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM217(String longMessage) {
        String messageId = "_1705L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM218(String theMessage) {
        String messageId = "_1706L";
        String type = "COM";
        Object[] args = { theMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM219(String longMessage) {
        String messageId = "_1707L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM220(String longMessage) {
        String messageId = "_1708L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM221(String longMessage) {
        String messageId = "_1709L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM222(String longMessage) {
        String messageId = "_1710L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM223(String longMessage) {
        String messageId = "_1711L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM224(String longMessage) {
        String messageId = "_1712L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM225(String longMessage) {
        String messageId = "_1713L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM226(String longMessage) {
        String messageId = "_1714L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM227(String longMessage) {
        String messageId = "_1715L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM228(String longMessage) {
        String messageId = "_1716L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM229(String longMessage) {
        String messageId = "_1717L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM230(String longMessage) {
        String messageId = "_1718L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM231(String theMessage) {
        String messageId = "_1719L";
        String type = "COM";
        Object[] args = { theMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM232(String longMessage) {
        String messageId = "_1720L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM233(String longMessage) {
        String messageId = "_1721L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM234(String longMessage) {
        String messageId = "_1722L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM235(String longMessage) {
        String messageId = "_1723L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM236(String longMessage) {
        String messageId = "_1724L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM237(String longMessage) {
        String messageId = "_1725L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM238(String text) {
        String messageId = "_1726L";
        String type = "COM";
        Object[] args = { text };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM239(String longMessage) {
        String messageId = "_1727L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM240(String longMessage) {
        String messageId = "_1728L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM241(String longErrorDescription) {
        String messageId = "_1730L";
        String type = "COM";
        Object[] args = { longErrorDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM242(String longErrorDescription) {
        String messageId = "_1732L";
        String type = "COM";
        Object[] args = { longErrorDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM243(String longErrorDescription) {
        String messageId = "_1733L";
        String type = "COM";
        Object[] args = { longErrorDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM244(String message) {
        String messageId = "_1734L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM245(String text) {
        String messageId = "_1735L";
        String type = "COM";
        Object[] args = { text };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM246(String longMessage) {
        String messageId = "_1736L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM247(String longMessage) {
        String messageId = "_1737L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM248(String longErrorMessage) {
        String messageId = "_1739L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM249(String longMessage) {
        String messageId = "_1740L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM250(String jintegraMessage) {
        String messageId = "_1741L";
        String type = "COM";
        Object[] args = { jintegraMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM251(String longErrorMessage) {
        String messageId = "_1742L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM252(String longErrorMessage) {
        String messageId = "_1743L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM253(String longErrorMessage) {
        String messageId = "_1744L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM254(String longMessage) {
        String messageId = "_1745L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM255(String oxidDescription) {
        String messageId = "_1746L";
        String type = "COM";
        Object[] args = { oxidDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM256(String longMessage) {
        String messageId = "_1747L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM257(String longErrorMessage) {
        String messageId = "_1748L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM258(String longMessage) {
        String messageId = "_1749L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM259(String longErrorMessage) {
        String messageId = "_1750L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM260(String longMessage) {
        String messageId = "_1751L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM261(String longMessage) {
        String messageId = "_1752L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM262(String longMessage) {
        String messageId = "_1753L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM263(String message) {
        String messageId = "_1754L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM264(String errorMessage) {
        String messageId = "_1755L";
        String type = "COM";
        Object[] args = { errorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM265(String longMessage) {
        String messageId = "_1756L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM266(String description) {
        String messageId = "_1757L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM267(String longMessage) {
        String messageId = "_1758L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM268(String longErrorMessage) {
        String messageId = "_1759L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM269(String description) {
        String messageId = "_1760L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM270(String message) {
        String messageId = "_1761L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM271(String description) {
        String messageId = "_1762L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM272(String message) {
        String messageId = "_1763L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM273(String message) {
        String messageId = "_1764L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM274(String description) {
        String messageId = "_1765L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM275(String message) {
        String messageId = "_1766L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM276(String description) {
        String messageId = "_1767L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM277(String description) {
        String messageId = "_1768L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM278(String description) {
        String messageId = "_1769L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM279(String description) {
        String messageId = "_1770L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM280(String description) {
        String messageId = "_1771L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM281(String description) {
        String messageId = "_1772L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM282(String description) {
        String messageId = "_1773L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM283(String description) {
        String messageId = "_1774L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM284(String description) {
        String messageId = "_1775L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM285(String description) {
        String messageId = "_1777L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM286(String description) {
        String messageId = "_1778L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM287(String longMessage) {
        String messageId = "_1779L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM288(String longDescription) {
        String messageId = "_1780L";
        String type = "COM";
        Object[] args = { longDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM289(String description) {
        String messageId = "_1781L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM290(String description) {
        String messageId = "_1782L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM291(String longMessage) {
        String messageId = "_1783L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM292(String message) {
        String messageId = "_1784L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM293(String description) {
        String messageId = "_1785L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM294(String text) {
        String messageId = "_1786L";
        String type = "COM";
        Object[] args = { text };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM295(String message) {
        String messageId = "_1787L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM296(String longMessage) {
        String messageId = "_1788L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM297(String description) {
        String messageId = "_1789L";
        String type = "COM";
        Object[] args = { description };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM298(String longMessage) {
        String messageId = "_1790L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM299(String errorDescription) {
        String messageId = "_1791L";
        String type = "COM";
        Object[] args = { errorDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM300(String message) {
        String messageId = "_1792L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM301(String message) {
        String messageId = "_1793L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM302(String longDescription) {
        String messageId = "_1794L";
        String type = "COM";
        Object[] args = { longDescription };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM303(String message) {
        String messageId = "_1795L";
        String type = "COM";
        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM304(String longErrorMessage) {
        String messageId = "_1796L";
        String type = "COM";
        Object[] args = { longErrorMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

    public String logCOM305(String longMessage) {
        String messageId = "_1797L";
        String type = "COM";
        Object[] args = { longMessage };
        String output = MessageFormat.format(l10n.get(messageId), args);

        return output;
    }

}
