package unnamed;

import java.util.Random;

/**
 Rhythm delay tables.
 */
public final class GameTables
{
   /**
    * Seeded with the clock, so the random delays differ on every run.
    */
   private static Random random = new Random(System.currentTimeMillis());
   //Patterns used as rhythm generators.
   public final static long[] pauseTimings = new long[]{0, 100};

   // Pattern one
   public final static long[][] tier1Delays =
           {{0, 800, 1800},
                   {0, 800, 1500},
                   {0, 800, 1100},
                   {0, 800, 900}};

   // Pattern two
   public final static long[][] tier2Delays =
           {{0, 400, 950},
                   {0, 400, 700},
                   {0, 400, 570},
                   {0, 400, 430}};

   // Pattern three
   public final static long[][] tier3Delays =
           {{0, 200, 500},
                   {0, 200, 350},
                   {0, 200, 300},
                   {0, 200, 220}};

   // Pattern four
   public final static long[][] tier4Delays =
           {{0, 100, 230},
                   {0, 100, 180},
                   {0, 100, 150},
                   {0, 100, 120}};

   // Pattern five
   public final static long[][] tier5Delays =
           {{0, 50, 160},
                   {0, 50, 120},
                   {0, 50, 85},
                   {0, 50, 60}};

   // Pattern six
   public final static long[][] tier6Delays =
           {{0, 25, 100},
                   {0, 25, 70},
                   {0, 25, 50},
                   {0, 25, 30}};

   // Pattern seven
   public final static long[][] tier7Delays =
           {{0, 5, 25},
                   {0, 5, 15},
                   {0, 5, 9},
                   {0, 5, 7}};

   /**
    Pattern eight.
    Here goes dynamically filled with values.
    */
   public static long[][] dynamicDelaysA =
           {new long[81],
                   new long[101],
                   new long[151],
                   new long[201]};

   /**
    Pattern nine.
    Here goes dynamically filled with values.
    */
   public static long[][] dynamicDelaysB =
           {new long[81],
                   new long[101],
                   new long[151],
                   new long[201]};

   /**
    Pattern ten.
    Here goes dynamically filled with values.
    */
   public static long[][] randomDelays =
           {new long[101],
                   new long[101],
                   new long[101],
                   new long[101]};

   /**
    Initializes the rhythm delays.
    */
   public static void initDelays()
   {
      // Every table starts with 0, followed by pairs of delays. The preallocated arrays are
      // replaced here with arrays of the same size.
      dynamicDelaysA[0] = buildDelays(80, 2, 4, 1);
      dynamicDelaysA[1] = buildDelays(100, 2, 3, 1);
      dynamicDelaysA[2] = buildDelays(150, 6, 9, 5);
      dynamicDelaysA[3] = buildDelays(200, 11, 13, 10);

      // Negative steps give the same tables counting down. For 80 steps of -2 and -4, the first
      // pair is 158 and 316 and the last is 80 and 160.
      dynamicDelaysB[0] = buildDelays(80, -2, -4, 1);
      dynamicDelaysB[1] = buildDelays(100, -2, -3, 1);
      dynamicDelaysB[2] = buildDelays(150, -6, -9, 5);
      dynamicDelaysB[3] = buildDelays(200, -11, -13, 10);

      randomDelays[0] = buildRandomDelays(50);
      randomDelays[1] = buildRandomDelays(150);
      randomDelays[2] = buildRandomDelays(250);
      randomDelays[3] = buildRandomDelays(350);
   }

   /**
    Builds an array of the delay for one of the new samples.
    @param length The length of the new sample, rounded up to an even number.
    @param increment The increment of the first delay of each pair.
    @param delta2 The increment of the second delay of each pair.
    @param delta3 The divisor applied to both accumulated delays.
    @return An array of long values corresponding to the delays.
    */
   private static long[] buildDelays(int length, int increment, int delta2, int delta3)
   {
      // Odd lengths are rounded up, so the result always holds length + 1 entries made of 0 and
      // length/2 pairs.
      if (length % 2 == 1)
      {
         length++;
      }

      long[] delays = new long[length + 1];

      long cumulate = 0;
      long cumulate2 = 0;

      if (increment < 0)
      {
         cumulate = cumulate + (-(length * increment));
         cumulate2 = cumulate2 + (-(length * delta2));
      }

      delays[0] = 0;

      for (int i = 0; i < (length / 2); i++)
      {
         cumulate = cumulate + increment;
         cumulate2 = cumulate2 + delta2;

         // Integer division by delta3 truncates. For increments 6 and 9 with a divisor of 5, the
         // first pair is 1 and 1. A divisor of 0 would throw.
         delays[2 * i + 1] = (cumulate / delta3);
         delays[2 * i + 2] = (cumulate2 / delta3);
      }

      return delays;
   }

   /**
    Builds a random array of the delay for one of the new samples.
    @param delta The exclusive upper bound of the random part of each delay.
    @return An array of long values corresponding to the delays.
    */
   private static long[] buildRandomDelays(int delta)
   {
      long[] delays = new long[101];

      delays[0] = 0;

      for (int i = 0; i < 50; i++)
      {
         // The remainder lies strictly between -delta and delta, so the value falls in 5..delta+4.
         // For delta 50 that is 5..54, with the partner value in 55..104.
         long value = Math.abs(random.nextInt() % delta) + 5;
         delays[2 * i + 1] = value;
         delays[2 * i + 2] = value + 50;
      }

      return delays;
   }
}
