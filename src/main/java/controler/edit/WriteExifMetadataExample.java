/*
 * Writes fixed GPS coordinates into the EXIF data of one JPEG and saves the result as a second
 * file without re-encoding the image. Existing EXIF directories are reused as the output set when
 * present; otherwise an empty set is started. Read and write errors from the imaging library are
 * logged, while I/O errors propagate from main.
 */
package controler.edit;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.Imaging;
import org.apache.commons.imaging.common.ImageMetadata;
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata;
import org.apache.commons.imaging.formats.jpeg.exif.ExifRewriter;
import org.apache.commons.imaging.formats.tiff.TiffImageMetadata;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet;

public class WriteExifMetadataExample {

    
    public static void main(String[] args) throws IOException {
     
    try {
    try {
		File inputFile = new File("C:\\Users\\exampleuser\\Pictures\\Local.jpg");
		File outputFile = new File("C:\\Users\\exampleuser\\Pictures\\Local_Modificada.jpg");

		ImageMetadata metadata = Imaging.getMetadata(inputFile);
		JpegImageMetadata jpegMetadata = (JpegImageMetadata) metadata;
		TiffOutputSet outputSet = null;
		if(null != jpegMetadata)
		{
			TiffImageMetadata exif = jpegMetadata.getExif();
			if(null != exif)
			{
				outputSet = exif.getOutputSet();
			}
		}
		
		// No JPEG metadata or no EXIF block leaves outputSet null, so a fresh set is used and the
		// output carries only the GPS fields.
		if(null == outputSet)
		{
			outputSet = new TiffOutputSet();
		}
                                
		double longitude = -74.0; 
		// The .0 forces floating division: 43/60.0 is about 0.7167, giving about 40.7167 degrees
		// north, while integer 43/60 would be 0.
		double latitude = 40 + 43/60.0; 
                                // Longitude is passed first; -74.0 means 74 degrees west.
                                outputSet.setGPSInDegrees(longitude, latitude);
                                

			// Escribimos la imagen con los nuevos datos:
			OutputStream os = null;
			// canThrow becomes true only after a successful write, so a close error is then
			// reported, while after a failure closeQuietly keeps the close from hiding the first
			// exception.
			boolean canThrow = false;
			try
			{
				os = new FileOutputStream(outputFile);
				os = new BufferedOutputStream(os);
				new ExifRewriter().updateExifMetadataLossless(inputFile, os, outputSet);
				canThrow = true;
			}
			finally
			{
				if (canThrow) os.close(); else org.apache.commons.io.IOUtils.closeQuietly(os);
			}
                          

		} catch (ImageWriteException ex) {
			Logger.getLogger(WriteExifMetadataExample.class.getName()).log(Level.SEVERE, null, ex);
		} 
        
                        
               } catch (ImageReadException ex) {
       Logger.getLogger(WriteExifMetadataExample.class.getName()).log(Level.SEVERE, null, ex);
       }
    
    }
}
