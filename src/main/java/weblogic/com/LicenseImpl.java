/*
 * Implements the COM library's license check. A server process always passes, and a client process
 * is checked only if no earlier check passed and the bypass flag is off. The client check first
 * tries a license file named by the bea.home property or found on the classpath. It then tries
 * each home directory listed in the home list file under a base bea directory. A file is valid
 * when its space-free, joined text contains a license-group entry for the current product,
 * WebLogicServer or WebLogicPlatform. Success is cached in a static flag shared by all instances.
 */
package weblogic.com;

import com.lantelio.spi.License;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;

import weblogic.kernel.Kernel;
import weblogic.platform.OperatingSystem;
import weblogic.platform.Unix;
import weblogic.utils.StringUtils;
import weblogic.version;

public class LicenseImpl implements License {

    /**
     * Static, so once any instance finds a valid license, later checks in the same JVM skip the
     * file search.
     */
    private static boolean alreadyPassed = false;

    private static final String C_DRIVE = "C:";
    private static final String BEAHOMELIST = "beahomelist";

    private static final String WEBLOGIC_SERVER    = "WebLogicServer";
    private static final String WEBLOGIC_PLATFORM  = "WebLogicPlatform";

    /**
     * While this is true, clientLicenseCheck returns true without reading any file.
     */
    private boolean bypassLicenseCheck = true;

    public boolean check(boolean raiseException, StringBuffer message, StringBuffer licenseInfoSb) {

        // Retrieve the product name and release
        String plInfo0 = version.getPLInfo()[0];
        String plInfo1 = version.getPLInfo()[1];
        // The product name and release are appended, separated by a space, whatever the outcome of
        // the check.
        licenseInfoSb.append(version.getPLInfo()[0]);
        licenseInfoSb.append(" ");
        licenseInfoSb.append(version.getPLInfo()[1]);

        // Server does not have to be licensed.
        if (Kernel.isServer()) {
            return true;
        } else {
            return clientLicenseCheck(raiseException, message, licenseInfoSb);
        }
    }

    private boolean clientLicenseCheck(boolean raiseException, StringBuffer message, StringBuffer licenseInfoSb) {

        if (!alreadyPassed && !bypassLicenseCheck) {
            try {

                // The bea.home or classpath file is tried first; if it is absent or not valid, the
                // search falls through to the home list.
                File lFile = findLFile1();

                if(lFile != null) {
                    boolean isValid = checkLicense(lFile);
                    if (isValid) {
                        alreadyPassed = true;
                        return true;
                    }
                }

                String[] beahomelist = getBeaHomeList();
                for (int i = 0; i < beahomelist.length; i++) {
                    String next = beahomelist[i];

                    File licHome = new File(next +
                                            File.separator +
                                            "license.bea");

                    // If a listed home has no license file, FileReader throws, and the outer catch
                    // ends the loop, so homes after it are not tried.
                    boolean isValid = checkLicense(licHome);

                    if (isValid) {
                        alreadyPassed = true;
                        return true;
                    }
                }

            } catch (Throwable thr) {
                // Any failure here, such as a missing bea directory or an unreadable list, is
                // logged to stderr and treated as no license found.
                System.err.println("License check failed: " + thr);
                thr.printStackTrace();
            }
            // With raiseException the caller gets a RuntimeException; otherwise it gets false.
            if (raiseException) {
                throw new RuntimeException("License not found");
            } else {
                return false;
            }

        } else {
            return true;
        }
    }

    private static String[] getBeaHomeList() throws IOException {
        String baseDir;
        // On Unix the base is the user's home, or /usr/local when the home is "/"; on other
        // systems it is the C: drive. For example, home /home/app leads to
        // /home/app/bea/beahomelist.
        if (OperatingSystem.getOS() instanceof Unix) {
            String userHome = System.getProperty("user.home");
            baseDir = (userHome.equals("/")) ? "/usr/local" : userHome;
        } else {
            // assume Windows
            baseDir = C_DRIVE;
        }

        String beadir = baseDir + File.separator + "bea";
        File beaDirFile = new File(beadir);
        if (!beaDirFile.isDirectory()) {
            throw new FileNotFoundException(beadir);
        }

        File beaHomeListFile = new File(beaDirFile + File.separator + BEAHOMELIST);
        if (beaHomeListFile.canRead()) {
            FileReader filereader = new FileReader(beaHomeListFile);
            char[] buffer = new char[8196];
            StringBuffer sb = new StringBuffer();
            while (filereader.read(buffer) != -1) {
                sb.append(new String(buffer));
            }
            String bigStr = sb.toString().trim();
            // Entries are separated by ';', so "/opt/a;/opt/b" yields two homes.
            String[] splitCompletely = StringUtils.splitCompletely(bigStr, ";");
            return splitCompletely;
        } else {
            throw new FileNotFoundException("Cannot read: " + beaHomeListFile + File.separator + BEAHOMELIST);
        }

    }

    private boolean checkLicense(File licenseFile) throws FileNotFoundException, IOException {
        String s = getNormalizedLicenseStr(licenseFile);
        boolean isValid = findProdRel(s);
        return isValid;
    }

    private String getNormalizedLicenseStr(File file) throws FileNotFoundException, IOException {
        // Load the license file
        FileReader filereader = new FileReader(file);
        BufferedReader bufferedreader = new BufferedReader(filereader);

        String s = null;
        StringBuffer stringbuffer = new StringBuffer();
        while((s = bufferedreader.readLine()) != null) {
            // Lines are trimmed and joined with no separator, so text on separate lines runs
            // together.
            stringbuffer.append(s.trim());
        }

        // Convert the Stringbuffer into a normalized string
        for(int i = 0; i < stringbuffer.length(); i++) {

            char c = stringbuffer.charAt(i);

            if(c == ' ') {
                // Deleting shifts the later characters left, so i is stepped back to recheck the
                // same position.
                stringbuffer.delete(i, i + 1);
                i--;
            }
        }

        return stringbuffer.toString();
    }

    private boolean findProdRel(String licenseText) {

        // The patterns have no spaces because the text is normalized; for example, <license-group
        // format="1.0" product="WebLogicServer" release=" becomes
        // <license-groupformat="1.0"product="WebLogicServer"release=".
        String productLine1 = "<license-group" +
          "format=\"1.0\"" +
          "product=\"" + version.getPLInfo()[0] + "\"" +
          "release=\"";

        String productLine2 = "<license-group" +
          "format=\"1.0\"" +
          "product=\"" + WEBLOGIC_SERVER + "\"" +
          "release=\"";

        String productLine3 = "<license-group" +
          "format=\"1.0\"" +
          "product=\"" + WEBLOGIC_PLATFORM + "\"" +
          "release=\"";

            int iLineIndex = licenseText.indexOf(productLine1);

            if (iLineIndex > 0) {
                return true;
            }

            iLineIndex = licenseText.indexOf(productLine2);

            if (iLineIndex > 0) {
                return true;
            }

            iLineIndex = licenseText.indexOf(productLine3);

            if (iLineIndex > 0) {
                return true;
            }

        return false;
    }

    private File findLFile1() {

        String lname = "license.bea";
        File lFile = null;

        // When bea.home is set it is used even if no file exists there; the classpath is consulted
        // only when the property is unset.
        if (System.getProperty("bea.home") != null) {
            lFile = new File(System.getProperty("bea.home") + File.separator + lname);
        } else {
            if (lFile == null) {
                // fall back to a license file on the classpath
                URL url = LicenseImpl.class.getResource("/" + lname);
                if (url != null) {
                    // The URL's path part is used as the file name.
                    String fname = url.getFile();
                    if (fname != null) {
                        lFile = new File(fname);
                    }
                }
            }
        }
        return lFile;
    }

}
