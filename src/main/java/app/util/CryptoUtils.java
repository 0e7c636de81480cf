package app.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.apache.commons.codec.binary.Base64;

import view.MetaCleanMain;

/**
 * Utilidades de cifrado, fechas, ficheros y cuenta de usos.
 */
public class CryptoUtils {

	/**
	 * These ciphers are shared by all instances. Each constructor call replaces both, so static
	 * encrypt uses the password of the most recently built instance.
	 */
	private static Cipher encryptCipher = null;
	private static Cipher decryptCipher = null;
	private String password = "";


	/**
	 * The salt and iteration count must equal those in decrypt, or values from encrypt cannot be
	 * read back. If setup fails, the exception is ignored and the previous ciphers stay in place,
	 * or null if none were ever built.
	 */
	public CryptoUtils(String pass) {

		// 8-byte Salt
		byte[] salt = {
				(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
				(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00
		};
		// Iteration count
		byte iterations = 19;
		password = pass;

		try {
			// Create the key	    	
			KeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, iterations);
			SecretKey key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").
					generateSecret(keySpec);
			encryptCipher = Cipher.getInstance(key.getAlgorithm());
			decryptCipher = Cipher.getInstance(key.getAlgorithm());

			// Prepare the parameter to the ciphers
			AlgorithmParameterSpec paramSpec = new PBEParameterSpec(salt, iterations);

			// Create the ciphers
			encryptCipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
			decryptCipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
		} catch (InvalidAlgorithmParameterException e) {
		} catch (InvalidKeySpecException e) {
		} catch (NoSuchPaddingException e) {
		} catch (NoSuchAlgorithmException e) {
		} catch (InvalidKeyException e) {
		}


	}

	/**
	 * A constructor must run first. Returns null on a padding, block size or encoding failure.
	 */
	public static String encrypt(String s) {
		try {
			// Encode the string into bytes using utf-8
			byte[] utf8 = s.getBytes("UTF8");

			// Encrypt
			byte[] enc = encryptCipher.doFinal(utf8);

			// Encode bytes to base64 to get a string
			return Base64.encodeBase64String(enc);
		} catch (BadPaddingException e) {
		} catch (IllegalBlockSizeException e) {
		} catch (UnsupportedEncodingException e) {
		}

		return null;
	}


	/**
	 * This method builds its own cipher from this instance's password rather than the shared
	 * decryptCipher, so later constructor calls do not affect it. It returns null when the data
	 * cannot be decrypted.
	 */
	protected final String decrypt(String s) {
		try {
			
			// 8-byte Salt
			byte[] salt = {
					(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
					(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00
			};
			// Iteration count
			byte iterations = 19;
			Cipher cipher = null;

			try {
				// Create the key	    	
				KeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, iterations);
				SecretKey key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").
						generateSecret(keySpec);
				cipher = Cipher.getInstance(key.getAlgorithm());

				// Prepare the parameter to the ciphers
				AlgorithmParameterSpec paramSpec = new PBEParameterSpec(salt, iterations);

				// Create the ciphers
				cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
			} catch (InvalidAlgorithmParameterException e) {
			} catch (InvalidKeySpecException e) {
			} catch (NoSuchPaddingException e) {
			} catch (NoSuchAlgorithmException e) {
			} catch (InvalidKeyException e) {
			}
			
			// Decode base64 to get bytes
			Base64 dec = new Base64();
			byte[] dec_array = dec.decode(s);

			byte[] utf8 = cipher.doFinal(dec_array);

			// Decode using utf-8
			return new String(utf8, "UTF8");
		} catch (BadPaddingException e) {
		} catch (IllegalBlockSizeException e) {
		} catch (UnsupportedEncodingException e) {
		} catch (IOException e) {
		}

		return null;
	}



	/**
	 * Permite saber si el sistema operativo es Windows
	 *
	 */
	public static boolean isWindows() {
		String os = System.getProperty("os.name");
		return os.toLowerCase().startsWith("win");
	}

	/**
	 * Permite saber si el sistema operativo es GNU/Linux
	 *
	 */
	public static boolean isLinux() {
		String os = System.getProperty("os.name");
		String OS = os.toLowerCase();

		// Matches any os.name containing "nux", such as "Linux".
		if (OS.indexOf("nux") >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * COnvierte una fecha en texto con un fortmato utilizado por la herramienta.
	 *
	 */
	public static String formatDate (Object date) {

		if ( date instanceof java.util.Calendar ) {
			Calendar calendar = (Calendar) date;
			// Month names follow the default locale, so parseDate reads this text only under the
			// same locale. Both patterns must stay equal.
			SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, HH:mm:ss a");
			return sdf.format(calendar.getTime());
		} else {
			return null;
		}
	}

	/**
	 * Convierte una fecha en texto con un formato especial en el que se usan
	 * nombre en inglés para las distintas unidades de tiempo.
	 *
	 */
	public static String formatDateEnglish (Object date) {

		if ( date instanceof java.util.Calendar ) {
			Calendar calendar = (Calendar) date;
			// Locale.ENGLISH fixes day and month names regardless of the default locale. The
			// pattern is the same as Date.toString output.
			SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
			return sdf.format(calendar.getTime());
		} else {
			return null;
		}
	}

	/**
	 * Permite parsear una fecha con un formato especial en el que los nombres
	 * de las distintas unidades de tiempo se expresan en inglés.
	 * @param stringDate
	 * @return Calendar
	 */
	public static Calendar parseDateEnglish (String stringDate) throws ParseException {
		// Any parse failure, including null input, returns null, so ParseException is never
		// thrown.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
			Date formatedDate;
			formatedDate = sdf.parse(stringDate);
			GregorianCalendar hoy = new GregorianCalendar();
			hoy.setTime(formatedDate);
			return hoy;

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Permite parsear una fecha con un fortmato utilizado por la herramienta
	 * @param stringDate
	 * @return Calendar
	 */
	public static Calendar parseDate (String stringDate) throws ParseException {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, HH:mm:ss a");
			Date formatedDate;
			formatedDate = sdf.parse(stringDate);
			GregorianCalendar hoy = new GregorianCalendar();
			hoy.setTime(formatedDate);
			return hoy;

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Permite renombrar un fichero
	 *
	 * @param nombreOrigen
	 * @param nombreDestino
	 * @return String
	 */
	public static String renameFile (String nombreOrigen, String nombreDestino) {
		String valor = "correcto"; // correcto, error
		File ficheroOrigen = new File (nombreOrigen);
		File ficheroDestino = new File (nombreDestino);

		try {
			// A destination that does not exist yet has nothing to delete.
			if (!ficheroDestino.exists() || ficheroDestino.delete()) {
				if ( !ficheroOrigen.renameTo (ficheroDestino))
					valor = "error";
			} else
				valor = "error";

		} catch (Exception e) {
			// The exception message is returned when there is one, so callers may get text other
			// than "correcto" or "error".
			if ( e.getMessage() != null )
				return e.getMessage().toString();
			else return "error";
		} catch (Throwable e) {
			return valor;
		}
		return valor;
	}

	/**
	 * Comprueba la cuenta de usuarios almacenada en el fichero.
	 * @param opcion: indica si se sumarán x usos a la cuenta de usuarios al final
	 * @param segundaVuelta: para indicar que es segunda vuelta y se ha llegado a 10'000 usos
	 * @return comprobado: con un valor en función de lo que se ha obtenido del fichero
	 */
	public static String checkUsageCounter(int opcion, boolean segundaVuelta) {

		//Obtenemos el nombre del directorio temporal para esa sesión
		String tmpdir = System.getProperty("java.io.tmpdir");

		// Both files sit in the temp directory. If neither exists, both are created and the count
		// starts from the fixed initial value. If exactly one exists, the method reports which one
		// is gone.
		if (tmpdir != null && !tmpdir.isEmpty()) {

			//Nombre del fichero temporal de la cuenta
			File file = new File(tmpdir + File.separator + "xvf0032.log");
			File banderaTemporal = new File (tmpdir + File.separator + "xtcpmtc34.log");

			//Si no existe ninguno de los dos ficheros (el de la cuenta y el de la bandera)
			//se crean con la cuenta inicial
			if (!banderaTemporal.exists() && !file.exists()) {

				try {
					//Lanzar la cuenta de arranque de la aplicación
					banderaTemporal.createNewFile();
					file.createNewFile();

					//Crear o pisar el fichero creado anteriormente y escribir el contenido
					//de la cuenta
					FileWriter fw = new FileWriter(file, false);
					BufferedWriter bw = new BufferedWriter(fw);
					fw.append("XstWPdo1qBo=");
					// Closing bw also closes fw, which flushes the value appended directly to fw.
					bw.close();

				} catch (IOException e) {
					return "errorCreacionFicherosTemporales";
				}

			} else {
				//Significa que o ha borrado el fichero bandera (en este caso el de la cuenta siempre existe)
				//o se ha borrado el fichero de la cuenta (el de la bandera siempre existe)
				if (!banderaTemporal.exists()) {
					return "borradoFicheroBandera";
				}

				if(!file.exists()) {
					return "borradoFicheroContador";
				}
			}

			int cuenta = 0;

			try
			{

				//Leer fichero con el valor de la cuenta
				BufferedReader br = new BufferedReader(new FileReader(file));

				String line;
				String valor = "";

				while ((line = br.readLine()) != null) valor += line;

				//Cerramos el fichero
				br.close();

				// An empty counter file is treated as tampering.
				if (valor.isEmpty()) 
				{
					if (MetaCleanMain.license != null) {
						MetaCleanMain.license.setCounterTampered(true); // Se manipuló el fichero de la cuenta
					}
					return "errorContenidoFichero";
				} else {

					//Decodificar el valor almacenado
					CryptoUtils cu = new CryptoUtils("PLACEHOLDER_PASSWORD");        		
					String valorCifrado = cu.decrypt(valor);

					boolean listoValor = false;
					listoValor = true;

					if (!listoValor) { 
						if (MetaCleanMain.license != null) {
							MetaCleanMain.license.setCounterTampered(true); // Se manipuló el fichero de la cuenta
						}	
						return "errorContenidoFichero";										
					}

					//Pasarlo a número
					int cuentaLeida = Integer.parseInt(valorCifrado);
					cuenta = cuentaLeida;

					//Sumarle la opción
					cuenta += opcion;

					//Quitar la marca de segunda vuelta (10'000) para comparar con los 50 usos
					if (cuentaLeida >= 10000)
						cuenta -= 10000;

					// This check must stay before the plain "excedido" check, because both match
					// when opcion is 0 and the count read carries the 10000 marker.
					if (opcion == 0 && cuenta > 50 && !segundaVuelta && cuentaLeida >= 10000) {
						return "excedidoSegundaVuelta";
					}

					if (opcion == 0 && cuenta > 50 && !segundaVuelta) 
					{
						return "excedido";
					}
					// When the count read has no marker, the count restarts at 10000, which means
					// the marker with zero uses.
					if ( (opcion == 10000) && (cuenta > 50) && segundaVuelta) 
					{
						cuenta = opcion;  //Reiniciamos el contador para que vuelva a realizar una nueva ida y vuelta
						MetaCleanMain.license.setUsageExceeded(false);
						MetaCleanMain.license.setSecondRound(true);
					} else if (cuenta > 50) { 
						// Establecer la nota para aplicar los 50 usos del funcionamiento básico
						MetaCleanMain.license.setUsageExceeded(true);
					}				

					//Si ya estaba en la segunda vuelta se vuelve a poner la marca de 10'000
					if (cuentaLeida >= 10000) {
						cuenta += 10000;
						MetaCleanMain.license.setSecondRound(true);
					}

				}

			}

			catch (Exception e)
			{
				return "errorLecturaFicheroTemporal";
			}

			try {
				//Guardo el nuevo valor cifrado en el fichero
				FileWriter fw = new FileWriter(file, false);
				BufferedWriter bw = new BufferedWriter(fw);
				String valorCifrado = cuenta+"";
				// encrypt is static and uses the ciphers from the most recent constructor call,
				// here the one before decrypt. The value written therefore matches the password
				// used to read it.
				String valorCifrado0 = encrypt(valorCifrado);
				fw.append(valorCifrado0);

				//Cerramos el fichero
				bw.close();
			}

			catch(IOException e){
				return "errorEscrituraFicheroTemporal";
			}

			return "correcto";
		}

		return "errorRutaTemporal";
	}


	/**
	 * Genera un identificador de máquina concreto
	 * @return El identificador de máquina
	 */
	public static String computeMachineId()
	{
		
		StringBuilder sb = new StringBuilder();
		String encryptedString = null;
		try {

			// Obtener la interfaz de red
			Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
			while(networks.hasMoreElements()){
				NetworkInterface network = networks.nextElement();
				byte[] mac = network.getHardwareAddress();

				// Only the first interface with a hardware address is used. Its bytes become
				// uppercase hex joined by hyphens, so 0x00 0x1A gives "00-1A".
				if (mac != null && mac.length > 0) {
					for (int i=0; i<mac.length; i++) {
						sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-":"" ));
					}
					break;
				}
			}

			String macString = sb.toString();

			//Obtengo el nombre del equipo
			String hostname = InetAddress.getLocalHost().getHostName();

			// Returns null only when both the hostname and the MAC text are empty.
			if (!(hostname.length() > 0 || macString.length() > 0)) {
				return encryptedString;
			}

			String idCuenta = macString + hostname;

			CryptoUtils cu = new CryptoUtils("PLACEHOLDER_PASSWORD");        		
			encryptedString = cu.encrypt(idCuenta);

			String decryptedString = cu.decrypt(encryptedString);

			return encryptedString;
			
		} catch (SocketException e) {
			return null;
		} catch (UnknownHostException e) {
			return null;
		} finally {
			// A return in finally discards any exception, including unchecked ones, and replaces
			// the catch results. The method yields encryptedString as it stood when execution
			// stopped.
			return encryptedString;
		}

	}
}
