package weblogic.i18n;

import java.text.MessageFormat;

import weblogic.i18n.logging.BaseTextFormatter;

// Each method looks up a localized message by its identifier and fills it with one value.
public class JIntegraTextFormatter extends BaseTextFormatter {

    private Localizer l10n;

    public String logCOM508(String param0) {
        String cat = "COM", msgid = "_0X000401E2L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM509(String param0) {
        String cat = "COM", msgid = "_0X000401E4L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM510(String param0) {
        String cat = "COM", msgid = "_0X000401E5L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM511(String param0) {
        String cat = "COM", msgid = "_0X000401E6L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM512(String param0) {
        String cat = "COM", msgid = "_0X000401E7L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM513(String param0) {
        String cat = "COM", msgid = "_0X80080001L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM514(String param0) {
        String cat = "COM", msgid = "_0X80080002L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM515(String param0) {
        String cat = "COM", msgid = "_0X80080003L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM516(String param0) {
        String cat = "COM", msgid = "_0X80080004L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM517(String param0) {
        String cat = "COM", msgid = "_0X80080005L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM518(String param0) {
        String cat = "COM", msgid = "_0X80080006L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM519(String param0) {
        String cat = "COM", msgid = "_0X80080007L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM520(String param0) {
        String cat = "COM", msgid = "_0X80080008L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM521(String param0) {
        String cat = "COM", msgid = "_0X80080009L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM522(String param0) {
        String cat = "COM", msgid = "_0X80080010L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM523(String param0) {
        String cat = "COM", msgid = "_0X80080011L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM524(String param0) {
        String cat = "COM", msgid = "_0X00080012L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM525(String param0) {
        String cat = "COM", msgid = "_0X80020001L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM526(String param0) {
        String cat = "COM", msgid = "_0X80020003L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM527(String param0) {
        String cat = "COM", msgid = "_0X80020004L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM528(String param0) {
        String cat = "COM", msgid = "_0X80020005L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM529(String param0) {
        String cat = "COM", msgid = "_0X80020006L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM530(String param0) {
        String cat = "COM", msgid = "_0X80020007L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM531(String param0) {
        String cat = "COM", msgid = "_0X80020008L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM532(String param0) {
        String cat = "COM", msgid = "_0X80020009L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM533(String param0) {
        String cat = "COM", msgid = "_0X8002000AL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM534(String param0) {
        String cat = "COM", msgid = "_0X8002000BL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM535(String param0) {
        String cat = "COM", msgid = "_0X8002000CL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM536(String param0) {
        String cat = "COM", msgid = "_0X8002000DL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM537(String param0) {
        String cat = "COM", msgid = "_0X8002000EL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM538(String param0) {
        String cat = "COM", msgid = "_0X8002000FL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM539(String param0) {
        String cat = "COM", msgid = "_0X80020010L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM540(String param0) {
        String cat = "COM", msgid = "_0X80020011L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM541(String param0) {
        String cat = "COM", msgid = "_0X80028016L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM542(String param0) {
        String cat = "COM", msgid = "_0X80028018L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM543(String param0) {
        String cat = "COM", msgid = "_0X80028019L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM544(String param0) {
        String cat = "COM", msgid = "_0X8002801CL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM545(String param0) {
        String cat = "COM", msgid = "_0X8002801DL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM546(String param0) {
        String cat = "COM", msgid = "_0X80028027L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM547(String param0) {
        String cat = "COM", msgid = "_0X80028028L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM548(String param0) {
        String cat = "COM", msgid = "_0X80028029L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM549(String param0) {
        String cat = "COM", msgid = "_0X8002802AL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM550(String param0) {
        String cat = "COM", msgid = "_0X8002802BL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM551(String param0) {
        String cat = "COM", msgid = "_0X8002802CL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM552(String param0) {
        String cat = "COM", msgid = "_0X8002802DL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM553(String param0) {
        String cat = "COM", msgid = "_0X8002802EL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM554(String param0) {
        String cat = "COM", msgid = "_0X8002802FL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM555(String param0) {
        String cat = "COM", msgid = "_0X800288BDL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM556(String param0) {
        String cat = "COM", msgid = "_0X800288C5L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM557(String param0) {
        String cat = "COM", msgid = "_0X800288C6L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM558(String param0) {
        String cat = "COM", msgid = "_0X800288CFL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM559(String param0) {
        String cat = "COM", msgid = "_0X80028CA0L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM560(String param0) {
        String cat = "COM", msgid = "_0X80028CA1L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM561(String param0) {
        String cat = "COM", msgid = "_0X80028CA2L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM562(String param0) {
        String cat = "COM", msgid = "_0X80028CA3L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM563(String param0) {
        String cat = "COM", msgid = "_0X80029C4AL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM564(String param0) {
        String cat = "COM", msgid = "_0X80029C83L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM565(String param0) {
        String cat = "COM", msgid = "_0X80029C84L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM566(String param0) {
        String cat = "COM", msgid = "_0X80010001L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM567(String param0) {
        String cat = "COM", msgid = "_0X80010002L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM568(String param0) {
        String cat = "COM", msgid = "_0X80010003L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM569(String param0) {
        String cat = "COM", msgid = "_0X80010004L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM570(String param0) {
        String cat = "COM", msgid = "_0X80010005L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM571(String param0) {
        String cat = "COM", msgid = "_0X80010006L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM572(String param0) {
        String cat = "COM", msgid = "_0X80010007L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM573(String param0) {
        String cat = "COM", msgid = "_0X80010008L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM574(String param0) {
        String cat = "COM", msgid = "_0X80010009L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM575(String param0) {
        String cat = "COM", msgid = "_0X8001000AL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM576(String param0) {
        String cat = "COM", msgid = "_0X8001000BL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM577(String param0) {
        String cat = "COM", msgid = "_0X8001000CL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM578(String param0) {
        String cat = "COM", msgid = "_0X8001000DL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM579(String param0) {
        String cat = "COM", msgid = "_0X8001000EL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM580(String param0) {
        String cat = "COM", msgid = "_0X8001000FL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM581(String param0) {
        String cat = "COM", msgid = "_0X80010010L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM582(String param0) {
        String cat = "COM", msgid = "_0X80010011L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM583(String param0) {
        String cat = "COM", msgid = "_0X80010012L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM584(String param0) {
        String cat = "COM", msgid = "_0X80010100L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM585(String param0) {
        String cat = "COM", msgid = "_0X80010101L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM586(String param0) {
        String cat = "COM", msgid = "_0X80010102L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM587(String param0) {
        String cat = "COM", msgid = "_0X80010103L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM588(String param0) {
        String cat = "COM", msgid = "_0X80010104L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM589(String param0) {
        String cat = "COM", msgid = "_0X80010105L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM590(String param0) {
        String cat = "COM", msgid = "_0X80010106L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM591(String param0) {
        String cat = "COM", msgid = "_0X80010107L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM592(String param0) {
        String cat = "COM", msgid = "_0X80010108L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM593(String param0) {
        String cat = "COM", msgid = "_0X80010109L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM594(String param0) {
        String cat = "COM", msgid = "_0X8001010AL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM595(String param0) {
        String cat = "COM", msgid = "_0X8001010BL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM596(String param0) {
        String cat = "COM", msgid = "_0X8001010CL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM597(String param0) {
        String cat = "COM", msgid = "_0X8001010DL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM598(String param0) {
        String cat = "COM", msgid = "_0X8001010EL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM599(String param0) {
        String cat = "COM", msgid = "_0X8001010FL";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM600(String param0) {
        String cat = "COM", msgid = "_0X80010110L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM601(String param0) {
        String cat = "COM", msgid = "_0X80010111L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM602(String param0) {
        String cat = "COM", msgid = "_0X80010112L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM603(String param0) {
        String cat = "COM", msgid = "_0X80010113L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM604(String param0) {
        String cat = "COM", msgid = "_0X80010114L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM605(String param0) {
        String cat = "COM", msgid = "_0X80010115L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM606(String param0) {
        String cat = "COM", msgid = "_0X80010116L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

    public String logCOM607(String param0) {
        String cat = "COM", msgid = "_0X80010117L";
        Object[] elements = new Object[]{param0};
        String msg = MessageFormat.format(l10n.get(msgid), elements);
        return msg; }

}
