/*
 * Reads the document properties of an Office Open XML file into a DocumentMetadata object. It
 * copies core properties such as title, author and dates, extended properties such as company and
 * editing time, and every custom property converted to a string and keyed by name. The package is
 * opened for reading and closed in the finally block, which also returns the object on every path.
 * On failure the object is marked failed and given an error code chosen by rechecking whether the
 * file exists, is empty and is readable, and by the text of the exception. Callers read the failed
 * flag and code instead of catching exceptions.
 */
package controler.read;

import app.util.CryptoUtils;
import controler.edit.DocumentMetadata;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.poi.POIXMLProperties;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.CTProperty;

/**
 * Holds no state; readOfficeProperties is static and needs no instance.
 */
public final class Office2007
{


    /**
     * A bad file does not end in an exception here: the failed flag and error message on the
     * returned object describe the outcome.
     */
    public static DocumentMetadata readOfficeProperties(String path)
    {
        // Declared outside the try so the finally block can close it; it stays null when opening
        // fails, and then nothing is closed.
        OPCPackage opcPackage = null;
        DocumentMetadata docMetadata = new DocumentMetadata();
        try
        {

            // The package is opened with read access only, and every later step just reads from
            // it.
            opcPackage = OPCPackage.open(new File(path),
                                         PackageAccess.READ);
            // POIXMLProperties gives access to the core, extended and custom property parts of the
            // opened package.
            final POIXMLProperties xmlProps = new POIXMLProperties(opcPackage);

            final POIXMLProperties.CoreProperties coreProperties = xmlProps
                .getCoreProperties();
            // CoreProperties uses underling properties
            if (coreProperties != null)
            {
                docMetadata.setSubject(coreProperties.getSubject());
                docMetadata.setAuthor(coreProperties.getCreator());
                
                docMetadata.setKeywords(coreProperties.getKeywords());
                docMetadata.setTitle(coreProperties.getTitle());
                // Dates are copied only when present, because toString on a null date would throw;
                // absent dates leave the DocumentMetadata fields as they were.
                if(coreProperties.getModified()!=null)
                docMetadata.setModifiedDate(coreProperties.getModified().toString());
                           if(coreProperties.getCreated()!=null)
                               docMetadata.setCreationDate(coreProperties.getCreated().toString());
               if(coreProperties.getLastPrinted()!=null)
               docMetadata.setLastPrinted(coreProperties.getLastPrinted().toString());
               docMetadata.setRevision(coreProperties.getRevision());
               docMetadata.setCategory(coreProperties.getCategory());
               docMetadata.setDescription(coreProperties.getDescription());
               docMetadata.setContentStatus(coreProperties.getContentStatus());
               // Taken from the underlying package properties; if this chain hits a null, the
               // NullPointerException reaches the general catch and the file gets
               // "ficheroCorrupto".
               docMetadata.setLastModifiedBy(coreProperties.getUnderlyingProperties().getLastModifiedByProperty().getValue());
               docMetadata.setContentType(coreProperties.getContentType());
                 
            }

            // Extended properties and Custom properties use schemas
            // We need to parse these ourselves using XMLBeans

            // Get the Extended document Properties
            final POIXMLProperties.ExtendedProperties extProps = xmlProps
                .getExtendedProperties();
            // The extended part is used without a null check, so a missing one likewise ends in a
            // NullPointerException and the code "ficheroCorrupto".
            docMetadata.setCompany(extProps.getUnderlyingProperties()
                                     .getCompany());
            docMetadata.setTemplate(extProps.getUnderlyingProperties()
                                      .getTemplate());
            docMetadata.setApplication(extProps.getUnderlyingProperties()
                                         .getApplication());           
            docMetadata.setEditingTime(extProps.getUnderlyingProperties().getTotalTime());
            docMetadata.setManager(extProps.getUnderlyingProperties().getManager());
         
            // The custom part is checked for null; when it is null the loop and
            // setCustomProperties are both skipped.
            final POIXMLProperties.CustomProperties custProps = xmlProps
                .getCustomProperties();

            if (custProps != null)
            {
                final List<CTProperty> propertyList = custProps
                    .getUnderlyingProperties().getPropertyList();
                // The map comes from docMetadata, is filled in place, and is set back once the
                // loop ends.
                Map<String, String> map = docMetadata.getCustomProperties();

                // Each property takes the first value kind in this chain that is set, and its
                // value is stored as a string under the property name; a later property with the
                // same name overwrites the earlier entry.
                for (final CTProperty ctProperty : propertyList)
                {
// we have the low level list so wh nede to check all of the ctproperties
                    if (ctProperty.isSetBool())
                    {
                        // Boolean values are stored as "true" or "false".
                        map.put(ctProperty.getName().toString(),
                                 String.valueOf(ctProperty.getBool()));
                    }
                    else
                    {
                        if (ctProperty.isSetLpwstr())
                        {
                            // Wide and narrow string values are stored unchanged.
                            map.put(ctProperty.getName().toString(),
                                     ctProperty.getLpwstr());
                        }
                        else
                        {
                            if (ctProperty.isSetLpstr())
                            {
                                map.put(ctProperty.getName().toString(),
                                         ctProperty.getLpstr());
                            }
                            else
                            {
                                if (ctProperty.isSetFiletime())
                                {
                                    // FILETIME values go through CryptoUtils.formatDate, while the
                                    // date kind below uses the value's own toString, so the two
                                    // kinds may be stored in different text forms.
                                    map.put(ctProperty.getName().toString(),
                                             CryptoUtils.formatDate(ctProperty.getFiletime()));
                                }
                                else
                                {
                                    if (ctProperty.isSetI1())
                                    {
                                        // The signed I1 to I8 and INT kinds and the unsigned UI1
                                        // to UI8 and UINT kinds all go through String.valueOf, so
                                        // an I4 of -5 is stored as "-5".
                                        map.put(ctProperty.getName().toString(),
                                                 String.valueOf(ctProperty.getI1()));
                                    }
                                    else
                                    {
                                        if (ctProperty.isSetI2())
                                        {
                                            map.put(ctProperty.getName().toString(),
                                                     String.valueOf(ctProperty.getI2()));
                                        }
                                        else
                                        {
                                            if (ctProperty.isSetI4())
                                            {
                                                map.put(ctProperty.getName().toString(),
                                                         String.valueOf(ctProperty.getI4()));
                                            }
                                            else
                                            {
                                                if (ctProperty.isSetI8())
                                                {
                                                    map.put(ctProperty.getName().toString(),
                                                             String.valueOf(ctProperty.getI8()));
                                                }
                                                else
                                                {
                                                    if (ctProperty.isSetR4())
                                                    {
                                                        // R4 and R8 values use Java's float and double text
                                                        // forms, so an R8 of 0.5 is stored as "0.5".
                                                        map.put(ctProperty.getName().toString(),
                                                                 String.valueOf(ctProperty.getR4()));
                                                    }
                                                    else
                                                    {
                                                        if (ctProperty.isSetR8())
                                                        {
                                                            map.put(ctProperty.getName().toString(),
                                                                     String.valueOf(ctProperty.getR8()));
                                                        }
                                                        else
                                                        {
                                                            if (ctProperty.isSetDate())
                                                            {
                                                                map.put(ctProperty.getName().toString(),
                                                                         ctProperty.getDate().toString());
                                                            }
                                                            else
                                                            {
                                                                if (ctProperty.isSetInt())
                                                                {
                                                                    map.put(ctProperty.getName().toString(),
                                                                             String.valueOf(ctProperty.getInt()));
                                                                }
                                                                else
                                                                {
                                                                    if (ctProperty.isSetStream())
                                                                    {
                                                                        map.put(ctProperty.getName().toString(),
                                                                                 String.valueOf(ctProperty.getStream()));
                                                                    }
                                                                    else
                                                                    {
                                                                        if (ctProperty.isSetUi1())
                                                                        {
                                                                            map.put(ctProperty.getName().toString(),
                                                                                     String.valueOf(ctProperty.getUi1()));
                                                                        }
                                                                        else
                                                                        {
                                                                            if (ctProperty.isSetUi2())
                                                                            {
                                                                                map.put(ctProperty.getName().toString(),
                                                                                         String.valueOf(ctProperty.getUi2()));
                                                                            }
                                                                            else
                                                                            {
                                                                                if (ctProperty.isSetUi4())
                                                                                {
                                                                                    map.put(ctProperty.getName().toString(),
                                                                                             String.valueOf(ctProperty.getUi4()));
                                                                                }
                                                                                else
                                                                                {
                                                                                    if (ctProperty.isSetUi8())
                                                                                    {
                                                                                        map.put(ctProperty.getName().toString(),
                                                                                                 String.valueOf(ctProperty.getUi8()));
                                                                                    }
                                                                                    else
                                                                                    {
                                                                                        if (ctProperty.isSetUint())
                                                                                        {
                                                                                            map.put(ctProperty.getName().toString(),
                                                                                                     String.valueOf(ctProperty.getUint()));
                                                                                        }
                                                                                        else
                                                                                        {
                                                                                            // Decimal is the last kind tested; a property
                                                                                            // holding any kind not in this chain adds no map
                                                                                            // entry.
                                                                                            if (ctProperty.isSetDecimal())
                                                                                            {
                                                                                                final BigDecimal value = ctProperty
                                                                                                    .getDecimal();
                                                                                                // A decimal that is set but null is stored as an
                                                                                                // empty string, so the property name still appears
                                                                                                // in the map.
                                                                                                if (value == null)
                                                                                                {
                                                                                                    map.put(ctProperty.getName().toString(),
                                                                                                             "");
                                                                                                }
                                                                                                else
                                                                                                {
                                                                                                    // toPlainString avoids exponent notation, so a value
                                                                                                    // of 1E+3 is stored as "1000".
                                                                                                    map.put(ctProperty.getName().toString(),
                                                                                                             value.toPlainString().toString());
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                docMetadata.setCustomProperties(map);
            }
            docMetadata.setFailed(false);//if it comes this far the file is perfect
            
        }
         catch (final IllegalStateException ise) 
          {
              // This catch has to come before catch(Exception) because IllegalStateException is a
              // subclass; the code comes from rechecking the file: missing gives
              // "ficheroNoExiste", unreadable gives "PermisosLectura", otherwise
              // "ficheroNoEncontrado".
              docMetadata.setFailed(true);
                if(!(new File(path).exists()))
                 {//ficehro no existe
                  docMetadata.setErrorMessage("ficheroNoExiste");
                 }else
                     if(!(new File(path).canRead()))
                     {//permisos lectura
                        docMetadata.setErrorMessage("PermisosLectura");
                     }
                                       
              else
                   {
                    
                     docMetadata.setErrorMessage("ficheroNoEncontrado");
                   }
        
            }
        //excepcion protegido o corrupto: nullpointer o bad user password
       catch(final Exception e)
           {
               // The checks run from broadest to narrowest: missing file, zero length, null
               // pointer text, password message, read permission, and finally the default
               // "ficheroCorrupto".
               docMetadata.setFailed(true);
               File theFile=new File(path);
               if(!theFile.exists())
               {
                   docMetadata.setErrorMessage("ficheroNoExiste");
               }
               else
               {//fichero existe
                   // A zero-byte file gets "ficheroVacio" before the exception itself is looked
                   // at.
                   if(theFile.length()==0)
                   {
                       docMetadata.setErrorMessage("ficheroVacio");
                   }
                   else
                   {//bytes diferente de cero                       
                    // The exception is matched by its text, so any exception whose toString
                    // contains NullPointerException gets "ficheroCorrupto" without the password or
                    // permission checks.
                    if(!e.toString().contains("NullPointerException"))
                       {
                              // The message is null-checked before contains; a message containing
                              // "Bad user password" gives "ficheroProtegido".
                              if(e.getMessage() != null && e.getMessage().contains("Bad user password"))
                              {
                                docMetadata.setErrorMessage("ficheroProtegido");
                              }
                              else
                              {//exception different to bad user password
                                 // An existing, non-empty file that can't be read gets
                                 // "PermisosLectura"; a readable one gets "ficheroCorrupto".
                                 if(!(theFile.canRead()))
                                  {
                                   docMetadata.setErrorMessage("PermisosLectura");
                                  }
                                 else
                                  {
                                    docMetadata.setErrorMessage("ficheroCorrupto");
                                  }
                             }
                           }else
                           {
                           docMetadata.setErrorMessage("ficheroCorrupto");
                           }
                   }
               }
           }
           
        finally
        {
            try
            {
                // opcPackage is null when opening failed, so there is nothing to close.
                if (opcPackage != null)
                {                   
                    opcPackage.close();
                }
            } catch (Exception e) {
              // A close failure marks the result failed with "ficheroCorrupto" even when every
              // property was read successfully.
              docMetadata.setFailed(true);
          docMetadata.setErrorMessage("ficheroCorrupto");
             
          } catch (Throwable t) {
              // other errors while closing are ignored
          }
          // the metadata is returned on every path, also after unexpected errors
          return docMetadata;
      }// end try
  }//end method




    /**
     * Reads one fixed spreadsheet path and discards the result; it only runs the reader from the
     * command line.
     */
    public static void main(String[] args) {
        new Office2007();
       readOfficeProperties("C:\\Users\\exampleuser\\Documents\\Curriculum\\Grande.xlsx");

    }

   
}
