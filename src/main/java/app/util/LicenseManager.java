/*
 * Loads an encrypted activation key from a properties file in the install directory and splits it
 * into a machine hash and a one-character license level. It then compares the hash with an
 * encryption of this machine's first hardware address joined to its host name. A match with a
 * known level sets the read, export and write flags and clears the trial state. Every other
 * outcome leaves the trial state set, and the usage counter result then sets the quota, temp-path,
 * temp-file and blocked flags. The constructor does all this once, so the getters only report
 * state fixed at construction.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Properties;

import view.MetaCleanMain;

public final class LicenseManager {
    /**
     * Each permission flag starts true and stays true unless a matching key names a level that
     * clears it, so demo keys, unread key files and mismatched keys keep all three true.
     */
    private boolean writeAllowed = true;
    private boolean readAllowed = true;
    private boolean exportAllowed = true;
    /**
     * Stays empty unless a stored key longer than 10 characters is decrypted; verifyActivation
     * treats an empty or short hash as a demo key.
     */
    private String activationHash = "";
    /**
     * True means no key matched this machine with a known level; isTrial returns it, and the usage
     * counter is read only while it is true.
     */
    private boolean activated = true;
    /**
     * Set when the key file can't be read, the hash doesn't match, neither MAC nor host name is
     * available, the level is unknown, or verification throws.
     */
    private boolean invalid = false;
    private String licenseLevel = "";// last character of the decrypted key
    /**
     * This flag and the next four are set only from the usage counter result at the end of
     * verifyActivation.
     */
    private boolean tempPathOk=true;
    private boolean quotaExceeded=false;
    private boolean tempFilesOk=true;
    private boolean blocked=false;
    private boolean secondRoundExceeded=false;

    /**
     * Reads the activation key and, for a full key, checks it against this machine.
     * License levels (read / export / write):
     *   1 all, 2 read and export, 3 read and write, 4 export and write,
     *   5 read only, 6 export only, 7 write only; any other level allows nothing.
     */
    public LicenseManager() {
        // Verification runs only after a successful read; when reading fails, neither the hardware
        // check nor the usage counter runs, so every flag except invalid keeps its default.
        if (readActivationKey()) {
            verifyActivation();
        } else {
            invalid = true;
        }
    }

    private boolean readActivationKey() {
        String appath = "";
        Properties props = new Properties();
        FileInputStream reader;

        try {
            appath = MetaCleanMain.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath();
            // Removing the jar and exe file names leaves the directory that holds the program,
            // under which the activation folder is looked up.
            appath = appath.replaceAll("MetaClean.jar", "");
            appath = appath.replaceAll("MetaClean.exe", "");
            reader = new FileInputStream(appath + "activation" + File.separator + "activation.key");
            props.load(reader);
            // A missing property yields null, and the length call then throws, which the Exception
            // catch turns into a false return.
            String keyval = props.getProperty("clave");
            // Values of 10 characters or fewer are not decrypted, leaving activationHash empty so
            // the key is handled as a demo key.
            if (keyval.length() > 10) {
                AesCipher rc = new AesCipher("<ACTIVATION_KEY_CIPHER_KEY>");
                String decryptedKey=rc.decryptHex(keyval);
               // Everything but the last character is the hash and the last character is the
               // level: a 13-character decrypted value ending in "2" gives a 12-character hash and
               // level "2".
               activationHash=decryptedKey.substring(0, decryptedKey.length() - 1);
               licenseLevel=decryptedKey.substring(decryptedKey.length() - 1, decryptedKey.length());
            }
           
            return true;
        } catch (IOException e) {

            return false;
        } catch (Exception e) {

            return false;
        } catch (Throwable e) {
            return true;
        }

    }

    private void verifyActivation() {
        StringBuilder sb = new StringBuilder();
        String macPhysicalAddress = "";
        byte[] buff;
        NetworkInterface network;
        String localhostname;
        Enumeration<NetworkInterface> nets = null;
        try {
            if (activationHash.length() > 10) {//a full key; shorter ones are demo keys
                nets = NetworkInterface.getNetworkInterfaces();
                //extract mac address
                while (nets.hasMoreElements()) {
                    network = nets.nextElement();
                    buff = network.getHardwareAddress();
                    if (buff != null && buff.length > 0) {

                        for (int i = 0; i < buff.length; i++) {

                            // Each byte becomes two uppercase hex digits with a dash between
                            // bytes, so bytes 0x0A and 0xFF give "0A-FF"; the break below keeps
                            // only the first interface that has a hardware address.
                            sb.append(String.format("%02X%s", new Object[]{Byte.valueOf(buff[i]), i < buff.length - 1 ? "-" : ""}));
                        }
                        break;
                    }
                }
                macPhysicalAddress = sb.toString();

                //get localhostname
                localhostname = InetAddress.getLocalHost().getHostName();
                if (localhostname.length() > 0 || macPhysicalAddress.length() > 0) {//at least one of host name or mac address is needed

                    CryptoUtils myEncryptor = new CryptoUtils("<HARDWARE_ID_KEY>");
                    // The MAC string and host name are joined with no separator before encryption,
                    // so the stored hash must have been built from exactly that concatenation for
                    // the comparison to succeed.
                    String encryptedPhsicalData = CryptoUtils.encrypt(macPhysicalAddress + localhostname);

                    if (encryptedPhsicalData.contentEquals(this.activationHash)) {//the license correspond to this phisical device
                        // Clearing activated here is what stops the usage counter from running in
                        // the finally block.
                        this.activated = false;                      
                            if (licenseLevel.equals("1")) {
                                readAllowed = true;
                                exportAllowed = true;
                                writeAllowed = true;
                            } else if (licenseLevel.equals("2")) {
                                readAllowed = true;
                                exportAllowed = true;
                                writeAllowed = false;
                            }
                            else if (licenseLevel.equals("3")) {
                                readAllowed = true;
                                exportAllowed = false;
                                writeAllowed = true;
                            }
                            else if (licenseLevel.equals("4")) {

                                readAllowed = false;
                                exportAllowed = true;
                                writeAllowed = true;
                         
                            }else if (licenseLevel.equals("5")) {

                                readAllowed = true;
                                exportAllowed = false;
                                writeAllowed = false;
                         
                            }
                            else if (licenseLevel.equals("6")) {

                                readAllowed = false;
                                exportAllowed = true;
                                writeAllowed = false;
                         
                            }else if (licenseLevel.equals("7")) {

                                readAllowed = false;
                                exportAllowed = false;
                                writeAllowed = true;
                         
                            }
                            else {//hide all

                                // An unknown level restores the trial state and marks the key
                                // invalid, so the usage counter is still checked and all three
                                // permissions are withdrawn.
                                this.activated = true;
                                this.invalid = true;
                                readAllowed = false;
                                exportAllowed = false;
                                writeAllowed = false;
                           

                            }
                            
                       

                    } else {
                        invalid = true; //wrong license
                    }
                } else {
                    invalid = true;//neither mac address nor host name could be retrieved
                }
            } else {
                activated = true;

            }
        } catch (Exception e) {
            // activated is still true on this path unless the match had already happened, so the
            // finally block still checks the usage counter.
            this.invalid = true;
        } finally {
          //the usage quota is checked unless a valid license matched this machine
            if(this.activated==true)
            {
                
                // Being in finally, this runs after both success and failure; each result string
                // sets at most one condition, and any string not listed sets blocked.
                String qr=CryptoUtils.checkUsageCounter(0, false);
                if(qr.contentEquals("excedido"))
                {
                    this.quotaExceeded=true;
                }
                else if(qr.contentEquals("excedidoSegundaVuelta"))
                {
                    // The second-round result also counts as exceeded, so callers that only check
                    // isTrialExpired still see it.
                    this.quotaExceeded=true;
                    this.secondRoundExceeded=true;
                }
                else if(qr.contentEquals("errorRutaTemporal"))
                {
                    this.tempPathOk=false;
                }
                else if(qr.contentEquals("errorCreacionFicherosTemporales"))
                {
                    this.tempFilesOk=false;
                }
                else if(qr.contentEquals("correcto"))
                {
                    //conservad los valores por defecto de los ememntos usage en este coso
                }
                else
                {
                    this.blocked=true;
                }
            }
        }

    }

    public final boolean allowsPdf() {
        return writeAllowed;
    }

    public final boolean allowsMicrosoftOffice() {
        return readAllowed;
    }

    public final boolean allowsOpenOffice() {
        return exportAllowed;
    }

    public final boolean isTrial() {
        return activated;
    }

    public final boolean isFullLicense() {
        // Also true for demo keys and unread key files, because all three flags start true.
        return readAllowed && exportAllowed && writeAllowed;
    }

    public final boolean isInvalid() {
        return invalid;
    }

    public final boolean limitsBatchUsage() {
        // Returns false only when the usage counter reported a temporary path error.
        return tempPathOk;
    }
    public final boolean isTrialExpired() {
        return quotaExceeded;
    }
    public final void setUsageExceeded(boolean quotaExceeded) {
        this.quotaExceeded = quotaExceeded;
    }

    public final boolean hasTempFiles() {
        // Returns false only when the usage counter reported that its temporary files could not be
        // created.
        return tempFilesOk;
    }

  
    public final boolean tempFilesTampered() {
        // Returns true when the usage counter gave a result string none of the known codes
        // matched.
        return blocked;
    }
     public final void setCounterTampered(boolean blocked) {
        this.blocked = true;
    }

    public final boolean isSecondTrialRound() {
        return secondRoundExceeded;
    }
    public final void setSecondRound(boolean secondRoundExceeded) {
        this.secondRoundExceeded = true;
    }
    
    

}
