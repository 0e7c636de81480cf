/*
 * Decrypts hex-encoded AES/CBC ciphertext using a key fitted to 16 characters and a fixed IV. The
 * constructor fits the key and builds the key spec, IV spec and cipher once. decryptHex then
 * reinitialises the cipher on every call, so one instance can decrypt repeatedly.
 */
package app.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Descifrado AES/CBC de cadenas en hexadecimal, con la clave ajustada a 16 caracteres.
 */
public final class AesCipher {

	private String ivText = "5f_./G{-]0(32Fg!";
	private String keyText = null;
	private Cipher cipher = null;
	private SecretKeySpec keySpec = null;
	private IvParameterSpec ivSpec = null;

	/**
	 * Start AES Cipher
	 *
	 * @param key
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 */
	public AesCipher(String key) throws NoSuchAlgorithmException,
			NoSuchPaddingException {
		keyText = key;
		int longitud = 16;
		int keytextLength= keyText.length();
		// A short key is padded with spaces, so "abc" gains 13 spaces. A longer key is cut to its
		// first 16 characters. This gives a 128-bit key when each character encodes to one byte.
		if (keytextLength < longitud) {
			int faltan = 16 - keytextLength;
			for (int i = 0; i < faltan; i++) {
				keyText = keyText + " ";
			}
		} else {
			keyText = keyText.substring(0, 16);
		}

		keySpec = new SecretKeySpec(keyText.getBytes(), "AES");
		ivSpec = new IvParameterSpec(ivText.getBytes());
		// With NoPadding, the decoded input must be a whole number of 16-byte blocks, which is 32
		// hex digits per block.
		cipher = Cipher.getInstance("AES/CBC/NoPadding");
	}


	/**
	 * Decrypt String
	 *
	 * @param cadena
	 * @return El String a texto
	 * @throws InvalidAlgorithmParameterException
	 * @throws InvalidKeyException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 */
	public final String decryptHex(String cadena)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			BadPaddingException, IllegalBlockSizeException {
		cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
		// trim drops leading and trailing whitespace and control characters, such as spaces that
		// fill the plaintext out to the block size.
		return new String(cipher.doFinal(hexToByte(cadena))).trim();
	}

	private byte[] hexToByte(String cadena) {
		byte[] bytes = null;
		if (cadena != null) {
			if (cadena.length() > 1) {
				// An odd-length string loses its last digit, so "abc" yields one byte from "ab". A
				// null or one-character string returns null.
				bytes = new byte[cadena.length() / 2];
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] = (byte) Integer.parseInt(
							cadena.substring(2 * i, 2 * i + 2), 16);
				}
			}
		}
		return bytes;
	}

}
