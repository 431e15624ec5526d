/*
 * Validates the installed product licenses at startup. doCheck builds a license manager, reads the
 * shared license list from Container and appends each license's description to the caller's
 * buffer. It then looks for a primary license by host id, and otherwise for a secondary one
 * matched by user id. The chosen license passes a version check, and a primary license also passes
 * a forbidden-class probe. Time-limited licenses print a one-time banner through a static flag and
 * may start a daemon thread that ends the JVM later; failures raise LicenseException, and several
 * success paths pass this object to LicenseVerifier.
 */
package com.dorrotor.license;

import com.lantelio.jintegra.Banner;
import com.lantelio.jintegra.Version;

import java.io.Serializable;

class JintegraLicenseChecker extends LicenseChecker implements LicenseSource, Serializable, Runnable
{
    /**
     * Shared by all instances: printWarning and printExpiryWarning print only while it is true and
     * then clear it, so the banner appears at most once while the class stays loaded.
     */
    private static boolean bannerShown = true;

    protected JintegraLicenseChecker(){}//constructor

    /**
     * Checks the installed licenses.
     *
     * @param status = not used
     * @param details = receives a description of every installed license
     * @return true once the check has passed
     * @throws com.dorrotor.license.LicenseException = if no usable license is found
     */
    public boolean doCheck(StringBuffer status, StringBuffer details)
    {
        try
        {
            new JintegraLicenseManager();
            // The list is read from Container under a decoded key; size and elementAt take this
            // object as an argument.
            SecureVector allLicenses = (SecureVector) Container.getValue(decode(""));
            // index walks the list and iInd guards the loops: each appended license lowers iInd by
            // one, and reaching the end of the list raises it by one. The outer test iInd < 2
            // therefore always ends both loops after a single pass; for example, three licenses
            // leave iInd at -2, and an empty list leaves it at 1.
            int index = 0,iInd=0;

            while (true){
                while (true){
                    if (iInd > 1){
                        break;
                    }
                    if (index < allLicenses.size(this)){
                        JintegraProductSpecificLicenseImpl license = (JintegraProductSpecificLicenseImpl)allLicenses.elementAt(this, index);
                        details.append(license.toString());//storing info on licenses.
                    } else {iInd++;break;}
                    index++;
                    iInd--;
                }
                if (iInd<2){break;}
            }
        }
        catch (Exception ex)
        {
            // Any exception while reading or listing the licenses prints three messages and exits
            // with status 0, so doCheck never returns on this path.
            System.err.println(decode(""));
            System.err.println(decode(""));
            System.err.println(decode(""));
            System.exit(0);
        }

        // The primary license is the first one whose hostId equals the decoded key; see
        // findPrimaryLicense.
        JintegraProductSpecificLicenseImpl license = findPrimaryLicense();

        if (null != license)
        {
            /************** VERSIONING CHECK *******************/
            checkVersion(license);
            /************** END VERSOINING CHECK ***************/

            /************** DUMMY CLASSES CHECK ****************/
            checkForbiddenClasses(license);
            /************** END DUMMY CLASSES CHECK ************/

            /************** License type check *****************/
            if (license.licenseData.type.equals(decode("")))
            {
                //check the time bomb
                if (!isExpired(license.licenseData.date, license.seatCount))
                {
                    // An unexpired time-limited primary license warns, records the check and
                    // starts the exit timer, so the run is still ended by run() later.
                    printExpiryWarning(license);
                    recordCheck();
                    startExitTimer();
                    return true;
                }
                //bomb is timed out, search for alternates
                JintegraProductSpecificLicenseImpl alternate = findValidLicense();
                if (null == alternate)
                {//no alternates
                    throw new LicenseException(decode(""));
                }
                if (alternate.hostId.equals(decode("")))
                {
                    throw new LicenseException(decode(""));
                }
                // An alternate of another type leaves this block, and the run continues with the
                // primary license's type check below.
                if (alternate.licenseData.type.equals(decode("")))
                {
                    //time bomb on the alternate as well
                    if (isExpired(alternate.licenseData.date, alternate.seatCount))
                    {
                        throw new LicenseException(decode(""));
                    }
                    printExpiryWarning(alternate);
                    startExitTimer();
                    return true;
                }
            }
            // A license of this type only prints the one-time banner; the check still succeeds.
            if (license.licenseData.type.equals(decode("")))
            {
                printWarning(license);
            }
            recordCheck(); //record successful check
            return true;
        }
        else
        {//ok, onto search for secondary licenses
            // No primary license was found, so the search moves on to a license matched by user
            // id.
            license = findValidLicense();
        }
        if (null != license)
        {
            checkVersion(license);
        }
        else
        {//not primary, not secondary
            throw new LicenseException(decode(""));
        }
        if (license.hostId.equals(decode("")))
        {
            throw new LicenseException(decode(""));
        }
        else
        {
            // A time-limited secondary license must be unexpired, and it prints the expiry banner;
            // this path starts no exit timer.
            if (license.licenseData.type.equals(decode("")))
            {
                //time bomb; is it timed out
                if (isExpired(license.licenseData.date, license.seatCount))
                {
                    throw new LicenseException(decode(""));
                }
                else
                {//not expired -- print warning
                    printExpiryWarning(license);
                }
            }
        }
        recordCheck();
        return true;
    }//end do check

    /**
     * Returns the first license, in list order, whose hostId equals the decoded key; it returns
     * null when none matches or the list is empty.
     */
    private JintegraProductSpecificLicenseImpl findPrimaryLicense()
    {
        SecureVector allLicenses = (SecureVector) Container.getValue(decode(""));
        JintegraProductSpecificLicenseImpl license = null;
        int index=0;
        
        out:while (true){
               if (index<allLicenses.size(this)){
                license = (JintegraProductSpecificLicenseImpl) allLicenses.elementAt(this, index);
               }else {break out;}
                if (license.hostId.equals(decode("")))
                {
                    return license;
                }
            index++;
        }
        return null;

    }//end find primary

    /**
     * Rejects the license when its daysRemaining is below the integer parsed from the library
     * version. For example, if that integer is 5, a daysRemaining of 4 throws, while 5 passes; the
     * message is built from the license term and the version.
     */
    private void checkVersion(JintegraProductSpecificLicenseImpl license)
    {
        String version = Version.getVersion();
        int majorVersion = JintegraHelpers.parseLeadingInt(version);
        if (license.daysRemaining < majorVersion)
        {
            String msg = decode("") + license.licenseData.term + decode("") + Version.getVersion() + decode("") + decode("");
            throw new LicenseException(msg);
        }
    }


    /**
     * Runs only for a license whose type matches ignoring case, and throws on the first of three
     * class probes that finds its class, each with its own message.
     */
    private void checkForbiddenClasses(JintegraProductSpecificLicenseImpl license)
    {
        if (license.licenseData.type.equalsIgnoreCase(decode("")))
        {
            if (hasProbeClassA())
            {
                throw new LicenseException(decode(""));
            }
            else if (hasProbeClassB())
            {
                throw new LicenseException(decode(""));
            }
            else if (hasProbeClassC())
            {
                throw new LicenseException(decode(""));
            }
        }
    }


    /**
     * Loads the class through the system class loader with initialize set to false, so no static
     * initializer runs. Only ClassNotFoundException maps to false; other loading errors propagate.
     */
    private boolean hasProbeClassA()
    {
        try
        {
            Class.forName(decode(""), false, ClassLoader.getSystemClassLoader());
            return true;
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Same probe as hasProbeClassA, with its own class name.
     */
    private boolean hasProbeClassB()
    {
        try
        {
            Class.forName(decode(""), false, ClassLoader.getSystemClassLoader());
            return true;
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }


    /**
     * Same probe as hasProbeClassA, with its own class name.
     */
    private boolean hasProbeClassC()
    {
        try
        {
            Class.forName(decode(""), false, ClassLoader.getSystemClassLoader());
            return true;
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Returns the first license whose type equals the decoded value, or null.
     */
    private JintegraProductSpecificLicenseImpl findFallbackLicense()
    {
        SecureVector allLicenses = (SecureVector) Container.getValue(decode(""));
        JintegraProductSpecificLicenseImpl license = null;
        int index=0;

        out:while (true){
            if (index<allLicenses.size(this)){
                license = (JintegraProductSpecificLicenseImpl) allLicenses.elementAt(this, index);
            }else {break out;}
            if (license.licenseData.type.equals(decode("")))
            {
                return license;
            }
            index++;
        }
        return null;

    }


    /**
     * Considers only licenses whose hostId equals one of two decoded keys. It passes their userId
     * to containsLine and returns the first match, or null.
     */
    private JintegraProductSpecificLicenseImpl findValidLicense()
    {
        JintegraProductSpecificLicenseImpl license;
        collectStackTrace();
        SecureVector allLicenses = (SecureVector) Container.getValue(decode(""));
        int index = 0;
        out: while (true){
            if (index < allLicenses.size(this)){
            license = (JintegraProductSpecificLicenseImpl) allLicenses.elementAt(this, index);
            } else {break out;}
            String line = null;
            if (license.hostId.equals(decode("")))
            {
                line = license.userId;
            }
            else if (license.hostId.equals(decode("")))
            {
                line = license.userId;
            }
            else
            {//try next one
                // The index must advance before continue, or the loop would re-read the same
                // license forever.
                index++;
                continue;
            }

            boolean match = containsLine(line);
            if (match)
            {//found the one
                return license;
            }
            //line does not match

            index++;//go back for more
        }
        return null;
    }

    private void printWarning(final JintegraProductSpecificLicenseImpl license)
    {
        if (bannerShown)
        {
            System.err.println("\n");
            Banner.printBanner();
            System.err.println(decode(""));
            System.err.println(decode(""));
            System.err.println(decode(""));
            System.err.println(decode(""));
            System.err.println(decode(""));
            bannerShown = false;
        }
    }

    private void printExpiryWarning(final JintegraProductSpecificLicenseImpl license) //Time bomb warning
    {
        if (bannerShown)
        {
            // The number of days since the license date is printed inside the third message line.
            int days = daysSince(license.licenseData.date);
            System.err.println("\n");
            Banner.printBanner();
            System.err.println(decode(""));
            System.err.println(decode(""));
            System.err.println(decode("") + days + decode(""));
            System.err.println(decode(""));
            System.err.println(decode(""));
            System.err.println(decode(""));
            bannerShown = false;
        }
    }

    /**
     * Runs run() on a daemon thread so the timer alone does not keep the JVM alive; any Throwable
     * from starting it is swallowed, leaving no timer.
     */
    private void startExitTimer()
    {//wait and exit
        try
        {
            Thread demoCheckThread = new Thread(this);
            demoCheckThread.setDaemon(true);
            demoCheckThread.start();
        }
        catch (Throwable t){}//end catch
    }//end start exit timer

    private void recordCheck()
    {
        // Each recorded check uses a fresh LicenseVerifier and hands it this checker.
        final LicenseVerifier verifier = new LicenseVerifier();
        verifier.verifyObject(this);
    }

    public void run()
    {
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, which is two hours. After that the thread prints four
        // lines and exits with status 0; an interrupt during the sleep is caught and skips the
        // exit.
        int delay = 2 * 60 * 60 * 1000;
        try
        {
            Thread.sleep(delay);
            System.err.println(decode(""));
            System.err.println(decode(""));
            System.err.println(decode(""));
            System.err.println(decode(""));
            System.exit(0);
        }
        catch (Exception ex){}
    }

    /**
     * XORs each char with a key chosen by i % 5 from 6, 14, 55, 43 and 93, so char 7 uses key 55.
     * XOR is its own inverse, so applying the method twice restores the input.
     */
    private static String decode(String s)
    {//XOR-decodes an embedded string
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 6;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 43;
                    break;
                default:
                    key = 93;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}//end overriding license checker
