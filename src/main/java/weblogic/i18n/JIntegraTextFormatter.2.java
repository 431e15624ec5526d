package weblogic.i18n;

import java.text.MessageFormat;

import weblogic.i18n.logging.BaseTextFormatter;

public class JIntegraTextFormatter extends BaseTextFormatter {
    private Localizer l10n;

    public String logCOM98(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1229L"), args);
    }

    public String logCOM99(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1230L"), args);
    }

    public String logCOM100(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1231L"), args);
    }

    public String logCOM101(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1232L"), args);
    }

    public String logCOM102(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1233L"), args);
    }

    public String logCOM103(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1234L"), args);
    }

    public String logCOM104(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1235L"), args);
    }

    public String logCOM105(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1236L"), args);
    }

    public String logCOM106(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1237L"), args);
    }

    public String logCOM107(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1238L"), args);
    }

    public String logCOM108(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1239L"), args);
    }

    public String logCOM109(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1240L"), args);
    }

    public String logCOM110(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1241L"), args);
    }

    public String logCOM111(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1242L"), args);
    }

    public String logCOM112(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1243L"), args);
    }

    public String logCOM113(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1244L"), args);
    }

    public String logCOM114(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1245L"), args);
    }

    public String logCOM115(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1300L"), args);
    }

    public String logCOM116(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1301L"), args);
    }

    public String logCOM117(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1302L"), args);
    }

    public String logCOM118(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1303L"), args);
    }

    public String logCOM119(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1304L"), args);
    }

    public String logCOM120(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1305L"), args);
    }

    public String logCOM121(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1306L"), args);
    }

    public String logCOM122(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1307L"), args);
    }

    public String logCOM123(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1308L"), args);
    }

    public String logCOM124(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1309L"), args);
    }

    public String logCOM125(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1310L"), args);
    }

    public String logCOM126(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1311L"), args);
    }

    public String logCOM127(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1312L"), args);
    }

    public String logCOM128(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1313L"), args);
    }

    public String logCOM129(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1314L"), args);
    }

    public String logCOM130(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1315L"), args);
    }

    public String logCOM131(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1316L"), args);
    }

    public String logCOM132(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1317L"), args);
    }

    public String logCOM133(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1318L"), args);
    }

    public String logCOM134(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1319L"), args);
    }

    public String logCOM135(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1320L"), args);
    }

    public String logCOM136(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1321L"), args);
    }

    public String logCOM137(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1322L"), args);
    }

    public String logCOM138(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1323L"), args);
    }

    public String logCOM139(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1324L"), args);
    }

    public String logCOM140(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1325L"), args);
    }

    public String logCOM141(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1326L"), args);
    }

    public String logCOM142(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1327L"), args);
    }

    public String logCOM143(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1328L"), args);
    }

    public String logCOM144(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1329L"), args);
    }

    public String logCOM145(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1330L"), args);
    }

    public String logCOM146(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1331L"), args);
    }

    public String logCOM147(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1332L"), args);
    }

    public String logCOM148(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1333L"), args);
    }

    public String logCOM149(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1334L"), args);
    }

    public String logCOM150(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1335L"), args);
    }

    public String logCOM151(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1336L"), args);
    }

    public String logCOM152(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1337L"), args);
    }

    public String logCOM153(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1338L"), args);
    }

    public String logCOM154(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1340L"), args);
    }

    public String logCOM155(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1341L"), args);
    }

    public String logCOM156(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1342L"), args);
    }

    public String logCOM157(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1343L"), args);
    }

    public String logCOM158(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1344L"), args);
    }

    public String logCOM159(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1345L"), args);
    }

    public String logCOM160(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1346L"), args);
    }

    public String logCOM161(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1347L"), args);
    }

    public String logCOM162(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1348L"), args);
    }

    public String logCOM163(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1349L"), args);
    }

    public String logCOM164(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1350L"), args);
    }

    public String logCOM165(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1351L"), args);
    }

    public String logCOM166(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1352L"), args);
    }

    public String logCOM167(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1353L"), args);
    }

    public String logCOM168(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1354L"), args);
    }

    public String logCOM169(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1355L"), args);
    }

    public String logCOM170(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1356L"), args);
    }

    public String logCOM171(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1357L"), args);
    }

    public String logCOM172(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1358L"), args);
    }

    public String logCOM173(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1359L"), args);
    }

    public String logCOM174(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1360L"), args);
    }

    public String logCOM175(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1361L"), args);
    }

    public String logCOM176(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1362L"), args);
    }

    public String logCOM177(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1363L"), args);
    }

    public String logCOM178(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1364L"), args);
    }

    public String logCOM179(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1365L"), args);
    }

    public String logCOM180(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1366L"), args);
    }

    public String logCOM181(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1367L"), args);
    }

    public String logCOM182(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1368L"), args);
    }

    public String logCOM183(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1369L"), args);
    }

    public String logCOM184(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1370L"), args);
    }

    public String logCOM185(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1371L"), args);
    }

    public String logCOM186(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1372L"), args);
    }

    public String logCOM187(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1373L"), args);
    }

    public String logCOM188(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1374L"), args);
    }

    public String logCOM189(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1375L"), args);
    }

    public String logCOM190(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1376L"), args);
    }

    public String logCOM191(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1377L"), args);
    }

    public String logCOM192(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1378L"), args);
    }

    public String logCOM193(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1379L"), args);
    }

    public String logCOM194(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1380L"), args);
    }

    public String logCOM195(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1381L"), args);
    }

    public String logCOM196(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1382L"), args);
    }

    public String logCOM197(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1383L"), args);
    }

    public String logCOM198(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1384L"), args);
    }

    public String logCOM199(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1385L"), args);
    }

    public String logCOM200(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1386L"), args);
    }

    public String logCOM201(final String value) {
        final Object[] args = { value };
        return MessageFormat.format(this.l10n.get("_1387L"), args);
    }
}
