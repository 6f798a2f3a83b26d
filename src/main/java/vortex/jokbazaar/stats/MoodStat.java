package vortex.jokbazaar.stats;

/**
 * How many of a category's messages carry each mood (0 is unrated, 1 to 4 the moods).
 */
public final class MoodStat {
	private final int[] counts;

	public MoodStat(int c0, int c1, int c2, int c3, int c4) {
		counts = new int[] { c0, c1, c2, c3, c4 };
	}

	/**
	 * The mood with the most counts; on a tie the lower mood.
	 */
	public int getMood() {
		// A strict > keeps the lower mood on a tie: counts 2,5,5,1,0 give mood 1, and all zeros
		// give 0.
		int mood = 0;
		for (int i = 1; i < counts.length; i++)
			if (counts[i] > counts[mood])
				mood = i;
		return mood;
	}
}
