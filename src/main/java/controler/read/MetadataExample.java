/*
 * Prints the metadata of one fixed JPEG to standard output in several views. These are the
 * library's own text dump, a line for every known EXIF tag, a chosen set of TIFF, EXIF and GPS
 * tags, the GPS position both as signed decimal degrees and as degrees, minutes and seconds, and
 * finally every metadata item. Metadata that is not JPEG gets only the first dump. Read errors
 * from the imaging library are logged by main, while I/O errors propagate.
 */
package controler.read;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.Imaging;
import org.apache.commons.imaging.common.ImageMetadata;
import org.apache.commons.imaging.common.RationalNumber;
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata;
import org.apache.commons.imaging.formats.tiff.TiffField;
import org.apache.commons.imaging.formats.tiff.TiffImageMetadata;
import org.apache.commons.imaging.formats.tiff.constants.ExifTagConstants;
import org.apache.commons.imaging.formats.tiff.constants.GpsTagConstants;
import org.apache.commons.imaging.formats.tiff.constants.TiffTagConstants;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfo;

public class MetadataExample {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws IOException {
        try {
      printMetadata(new File("C:\\Users\\exampleuser\\Pictures\\Cámara\\201001\\201001A0\\09012010041.jpg"));
        } catch (ImageReadException ex) {
            Logger.getLogger(MetadataExample.class.getName()).log(Level.SEVERE, null, ex);
        } 
     
    }
    
    
    
    private static void printMetadata(final File file) throws ImageReadException, IOException {
    
        // A null result prints as "null" and fails the instanceof check below, so nothing further
        // is printed.
        final ImageMetadata metadata = Imaging.getMetadata(file);

        System.out.println(metadata);

        if (metadata instanceof JpegImageMetadata) {
            final JpegImageMetadata jpegMetadata = (JpegImageMetadata) metadata;
            
            System.out.println("imprimo todos los tags de ExifTagConstants...: ");
            
            // Every tag the library knows is listed, with "Not Found." for each one absent from
            // this file, so the length of this section doesn't depend on the image.
            List<TagInfo> tags = ExifTagConstants.ALL_EXIF_TAGS;
            for(int x=0;x<tags.size();x++)
            {
                   TagInfo tag= tags.get(x);
                    // This lookup goes by tag alone, while printTagValue uses the exact-match
                    // lookup.
                    final TiffField field = jpegMetadata.findEXIFValue(tag);
                    if (field == null) {
                        System.out.println(tag.name + ": " + "Not Found.");
                    } else {
                        System.out.println(tag.name + ": " + field.getValueDescription());
                    }
            }
            
            System.out.println("file: " + file.getPath());

            // Each call prints exactly one line, either the tag's value description or "Not
            // Found.".
            printTagValue(jpegMetadata, TiffTagConstants.TIFF_TAG_XRESOLUTION);
            printTagValue(jpegMetadata, TiffTagConstants.TIFF_TAG_DATE_TIME);
            printTagValue(jpegMetadata,
                    ExifTagConstants.EXIF_TAG_DATE_TIME_ORIGINAL);
            printTagValue(jpegMetadata,
                    ExifTagConstants.EXIF_TAG_DATE_TIME_DIGITIZED);
            printTagValue(jpegMetadata, ExifTagConstants.EXIF_TAG_ISO);
            printTagValue(jpegMetadata,
                    ExifTagConstants.EXIF_TAG_SHUTTER_SPEED_VALUE);
            printTagValue(jpegMetadata, ExifTagConstants.EXIF_TAG_APERTURE_VALUE);
            printTagValue(jpegMetadata,
                    ExifTagConstants.EXIF_TAG_BRIGHTNESS_VALUE);
            printTagValue(jpegMetadata,
                    GpsTagConstants.GPS_TAG_GPS_LATITUDE_REF);
            printTagValue(jpegMetadata, GpsTagConstants.GPS_TAG_GPS_LATITUDE);
            printTagValue(jpegMetadata,
                    GpsTagConstants.GPS_TAG_GPS_LONGITUDE_REF);
            printTagValue(jpegMetadata, GpsTagConstants.GPS_TAG_GPS_LONGITUDE);
            System.out.println();

            final TiffImageMetadata exif = jpegMetadata.getExif();
            if (null != exif) {
                // With no GPS data in the EXIF block gpsInfo is null and this part prints nothing.
                final TiffImageMetadata.GPSInfo gpsInfo = exif.getGPS();
                if (null != gpsInfo) {
                    final String gpsDescription = gpsInfo.toString();
                    // These combine degrees, minutes, seconds and the reference letter into signed
                    // decimals, with west and south negative, so 74 degrees 0 minutes 0 seconds W
                    // gives -74.0.
                    final double longitude = gpsInfo.getLongitudeAsDegreesEast();
                    final double latitude = gpsInfo.getLatitudeAsDegreesNorth();

                    System.out.println("    GPS Description: " + gpsDescription);
                    System.out.println("    GPS Longitude (Degrees East): "
                            + longitude);
                    System.out.println("    GPS Latitude (Degrees North): "
                            + latitude);
                }
            }
               
                                
            // simple interface to GPS data
            final TiffField latRefField = jpegMetadata
                    .findEXIFValueWithExactMatch(GpsTagConstants.GPS_TAG_GPS_LATITUDE_REF);
            final TiffField latField = jpegMetadata
                    .findEXIFValueWithExactMatch(GpsTagConstants.GPS_TAG_GPS_LATITUDE);
            final TiffField lonRefField = jpegMetadata
                    .findEXIFValueWithExactMatch(GpsTagConstants.GPS_TAG_GPS_LONGITUDE_REF);
            final TiffField lonField = jpegMetadata
                    .findEXIFValueWithExactMatch(GpsTagConstants.GPS_TAG_GPS_LONGITUDE);
            // All four fields must exist so that each coordinate prints with its reference letter;
            // a file with a latitude but no longitude prints nothing here.
            if (latRefField != null && latField != null && lonRefField != null
                    && lonField != null) {
                // The casts rely on the reference fields holding strings and the coordinate fields
                // holding rational arrays, and indexes 0 to 2 expect three entries: degrees,
                // minutes and seconds.
                final String latRef = (String) latRefField.getValue();
                final RationalNumber[] latitudeDegrees = (RationalNumber[]) latField
                        .getValue();
                final String lonRef = (String) lonRefField.getValue();
                final RationalNumber[] longitudeDegrees = (RationalNumber[]) lonField
                        .getValue();

                final RationalNumber LatDegrees = latitudeDegrees[0];
                final RationalNumber LatMinutes = latitudeDegrees[1];
                final RationalNumber LatSeconds = latitudeDegrees[2];
                final RationalNumber LonDegrees = longitudeDegrees[0];
                final RationalNumber LonMinutes = longitudeDegrees[1];
                final RationalNumber LonSeconds = longitudeDegrees[2];

                // A latitude of 40, 43 and 0 with reference N prints one line with those three
                // values followed by N.
                System.out.println("    GPS Latitude: "
                        + LatDegrees.toDisplayString() + " degrees, "
                        + LatMinutes.toDisplayString() + " minutes, "
                        + LatSeconds.toDisplayString() + " seconds " + latRef);
                System.out.println("    GPS Longitude: "
                        + LonDegrees.toDisplayString() + " degrees, "
                        + LonMinutes.toDisplayString() + " minutes, "
                        + LonSeconds.toDisplayString() + " seconds " + lonRef);
            }

            System.out.println();
                                // print every metadata item
    List<? extends ImageMetadata.ImageMetadataItem> items = jpegMetadata.getItems();
         // Items print in the order the library returns them, each through its own toString.
         for (int i = 0; i < items.size(); i++) {
        ImageMetadata.ImageMetadataItem item = items.get(i); 
        System.out.println("    item: " + item);
      }
System.out.println();
        }
    }

    /**
     * Uses the exact-match lookup and prints one line per call, so a missing tag shows as "Not
     * Found." instead of being skipped.
     */
    private static void printTagValue(final JpegImageMetadata jpegMetadata,  final TagInfo tagInfo) 
{
        final TiffField field = jpegMetadata
                .findEXIFValueWithExactMatch(tagInfo);
        if (field == null) {
            System.out.println(tagInfo.name + ": " + "Not Found.");
        } else {
            System.out.println(tagInfo.name + ": " + field.getValueDescription());
        }
    }

    
    
}
