package weblogic.i18n;

import java.text.MessageFormat;

import weblogic.i18n.logging.BaseTextFormatter;

// Formats the COM subsystem log messages: each method looks up a localized
// pattern by its id and fills it with one supplied value.
public class JIntegraTextFormatter extends BaseTextFormatter {
    private Localizer l10n;

    // === COM METHODS ===

    public String logCOM306(String functionList) {
        String id = "_1798L";
        String subsystem = "COM";

        Object[] args = { functionList };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM307(String message) {
        String id = "_1799L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM308(String message) {
        String id = "_1800L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM309(String stack) {
        String id = "_1801L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM310(String src) {
        String id = "_1802L";
        String subsystem = "COM";

        Object[] args = { src };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM311(String model) {
        String id = "_1803L";
        String subsystem = "COM";

        Object[] args = { model };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM312(String method) {
        String id = "_1804L";
        String subsystem = "COM";

        Object[] args = { method };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM313(String stack) {
        String id = "_1805L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM314(String stack) {
        String id = "_1806L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM315(String stack) {
        String id = "_1807L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM316(String stack) {
        String id = "_1808L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM317(String stack) {
        String id = "_1809L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM318(String stack) {
        String id = "_1810L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM319(String stack) {
        String id = "_1811L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM320(String stack) {
        String id = "_1812L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM321(String stack) {
        String id = "_1813L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM322(String stack) {
        String id = "_1814L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM323(String stack) {
        String id = "_1815L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM324(String stack) {
        String id = "_1816L";
        String subsystem = "COM";

        Object[] args = { stack };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM325(String name) {
        String id = "_1817L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM326(String message) {
        String id = "_1818L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM327(String name) {
        String id = "_1819L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM328(String exception) {
        String id = "_1820L";
        String subsystem = "COM";

        Object[] args = { exception };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM329(String message) {
        String id = "_1821L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM330(String info) {
        String id = "_1822L";
        String subsystem = "COM";

        Object[] args = { info };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM331(String message) {
        String id = "_1823L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM332(String message) {
        String id = "_1824L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM333(String exception) {
        String id = "_1825L";
        String subsystem = "COM";

        Object[] args = { exception };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM334(String message) {
        String id = "_1826L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM335(String directory) {
        String id = "_1827L";
        String subsystem = "COM";

        Object[] args = { directory };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM336(String message) {
        String id = "_1828L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM337(String message) {
        String id = "_1829L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM338(String message) {
        String id = "_1830L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM339(String message) {
        String id = "_1831L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM340(String name) {
        String id = "_1832L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM341(String exception) {
        String id = "_1898L";
        String subsystem = "COM";

        Object[] args = { exception };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM342(String filePath) {
        String id = "_1899L";
        String subsystem = "COM";

        Object[] args = { filePath };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM343(String message) {
        String id = "_1900L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM344(String name) {
        String id = "_1901L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM345(String name) {
        String id = "_1902L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM346(String name) {
        String id = "_1903L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM347(String message) {
        String id = "_1904L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM348(String message) {
        String id = "_1905L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM349(String number) {
        String id = "_1906L";
        String subsystem = "COM";

        Object[] args = { number };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM350(String name) {
        String id = "_1907L";
        String subsystem = "COM";

        Object[] args = { name };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM351(String message) {
        String id = "_1908L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM352(String message) {
        String id = "_1909L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM353(String message) {
        String id = "_1910L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM354(String message) {
        String id = "_1911L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM355(String message) {
        String id = "_1912L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM356(String message) {
        String id = "_1913L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM357(String hex) {
        String id = "_6118L";
        String subsystem = "COM";

        Object[] args = { hex };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM358(String message) {
        String id = "_0X8000FFFFL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM359(String message) {
        String id = "_0X80004001L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM360(String message) {
        String id = "_0X8007000EL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM361(String message) {
        String id = "_0X80070057L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM362(String message) {
        String id = "_0X80004002L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM363(String message) {
        String id = "_0X80004003L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM364(String message) {
        String id = "_0X80070006L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM365(String message) {
        String id = "_0X80004004L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM366(String message) {
        String id = "_0X80004005L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM367(String message) {
        String id = "_0X80070005L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM368(String message) {
        String id = "_0X80000001L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM369(String message) {
        String id = "_0X80000002L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM370(String message) {
        String id = "_0X80000003L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM371(String message) {
        String id = "_0X80000004L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM372(String message) {
        String id = "_0X80000005L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM373(String message) {
        String id = "_0X80000006L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM374(String message) {
        String id = "_0X80000007L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM375(String message) {
        String id = "_0X80000008L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM376(String message) {
        String id = "_0X80000009L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM377(String message) {
        String id = "_0X8000000AL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM378(String message) {
        String id = "_0X80004006L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM379(String message) {
        String id = "_0X80004007L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM380(String message) {
        String id = "_0X80004008L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM381(String message) {
        String id = "_0X80004009L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM382(String message) {
        String id = "_0X8000400AL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM383(String message) {
        String id = "_0X8000400BL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM384(String message) {
        String id = "_0X8000400CL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM385(String message) {
        String id = "_0X8000400DL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM386(String message) {
        String id = "_0X8000400EL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM387(String message) {
        String id = "_0X8000400FL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM388(String message) {
        String id = "_0X80004010L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM389(String message) {
        String id = "_0X80004011L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM390(String message) {
        String id = "_0X80004012L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM391(String message) {
        String id = "_0X80004013L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM392(String message) {
        String id = "_0X80004014L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM393(String message) {
        String id = "_0X80004015L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM394(String message) {
        String id = "_0X80004016L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM395(String message) {
        String id = "_0X80004017L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM396(String message) {
        String id = "_0X80004018L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM397(String message) {
        String id = "_0X80004019L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM398(String message) {
        String id = "_0X8000401AL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM399(String message) {
        String id = "_0X8000401BL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM400(String message) {
        String id = "_0X8000401CL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM401(String message) {
        String id = "_0X8000401DL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM402(String message) {
        String id = "_0X8000401EL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM403(String message) {
        String id = "_0X8000401FL";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM404(String message) {
        String id = "_0X80004020L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM405(String message) {
        String id = "_0X80004021L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM406(String message) {
        String id = "_0X80040000L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

    public String logCOM407(String message) {
        String id = "_0X80040001L";
        String subsystem = "COM";

        Object[] args = { message };
        String output = MessageFormat.format(l10n.get(id), args);

        return output;
    }

}
