package unnamed;

/**
 Activation SMS details for the country of the SIM, told from its SMS centre number.
 */
public final class SmsUtil
{
   /**
    * One row a country: international prefix, access code, destination number, price, country
    * code and terms. Rows are tried in order, so the Canadian area codes stand before the bare
    * "+1" of the US. FR, GB, US and CA have their terms written in ActivationScreen.
    */
   private final static String[][] countries =
           {{"+33", "VIBRA", "81234", "1.50 EUR", "FR", null},
                   {"+44", "VIBRA", "80123", "1.50 GBP", "GB", null},
                   {"+1416", "VIBRA", "88188", "1.99 CAD", "CA", null},
                   {"+1514", "VIBRA", "88188", "1.99 CAD", "CA", null},
                   {"+1604", "VIBRA", "88188", "1.99 CAD", "CA", null},
                   {"+1705", "VIBRA", "88188", "1.99 CAD", "CA", null},
                   {"+1", "VIBRA", "23333", "1.99 USD", "US", null},
                   {"+49", "VIBRA", "81212", "1.99 EUR", "DE",
                           "Standard network rates for sending sms may apply. This is one time final fee. This is not a subscription service.\n\nSupport:\nsupport@vendor.example"}};

   /**
    Reads the SMS centre number of the SIM.
    @param smsc The SMS centre number, for example "+33609001390".
    @return The access code, destination number, price and country code, or null when smsc is null
    or belongs to no country of the table.
    */
   public static String[] parseSmsc(String smsc)
   {
      if (smsc == null)
      {
         return null;
      }

      for (int i = 0; i < countries.length; i++)
      {
         if (smsc.startsWith(countries[i][0]))
         {
            return new String[]{countries[i][1], countries[i][2], countries[i][3], countries[i][4]};
         }
      }

      return null;
   }

   /**
    The terms of a country whose terms ActivationScreen does not write itself.
    @param countryCode The country code that parseSmsc gives.
    @return The terms, or null for any other code.
    */
   public static String getTerms(String countryCode)
   {
      for (int i = 0; i < countries.length; i++)
      {
         if (countries[i][4].equals(countryCode))
         {
            return countries[i][5];
         }
      }

      return null;
   }
}
