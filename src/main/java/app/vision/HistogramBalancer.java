/*
 * Keeps scratch arrays for a OneDReader and adds static helpers that nudge integer bins by their
 * weights and test whether four bins are balanced.
 */
package app.vision;

import com.google.zxing.oned.OneDReader;

public abstract class HistogramBalancer extends OneDReader {

	public final int[] smallCounts;
	public final int[] bins;
	public final float[] smallWeights;
	public final float[] weights;
	public final int[] leftBins;
	public final int[] rightBins;
	
	public HistogramBalancer() {
		smallCounts = new int[4];
		bins = new int[8];
		smallWeights = new float[4];
		weights = new float[4];
		leftBins = new int[bins.length / 2];
		rightBins = new int[bins.length / 2];
	}
	
	public static void decrementMinBin(int[] bins, float[] weights) {
		int minBinIndex = 0;
		float minWeight = weights[0];
		// Both helpers scan bins.length entries, so weights needs at least as many; on ties the
		// earliest lowest (or highest) weight wins, because the comparison is strict.
		for (int i = 1; i < bins.length; i++) {
			float w = weights[i];
			if (w < minWeight) {
				minWeight = w;
				minBinIndex = i;
			}
		}
		bins[minBinIndex]--;
	}

	public static void incrementMaxBin(int[] bins, float[] weights) {
		int maxBinIndex = 0;
		float maxWeight = weights[0];
		for (int i = 1; i < bins.length; i++) {
			float w = weights[i];
			if (w > maxWeight) {
				maxWeight = w;
				maxBinIndex = i;
			}
		}
		bins[maxBinIndex]++;
	}
	
	public static boolean isRatioBalanced(int[] bins) {
		int leftSum = bins[0] + bins[1];
		int total = leftSum + bins[2] + bins[3];
		// With bins {5,4,1,1}, the left share is 9/11, about 0.82, which lies between 19/24 and
		// 25/28, and the largest bin, 5, is under ten times the smallest, 1, so the check passes;
		// an all-zero total gives NaN, which fails both range tests.
		float leftRatio = (float)leftSum / (float)total;
		boolean balanced = leftRatio >= (19f / 24f) && leftRatio <= (25f / 28f);
		if (!balanced) {
			return false;
		}
		
		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;
		for (int i : bins) {
			if (i > max) {
				max = i;
			}
			if (i < min) {
				min = i;
			}
		}
		return max < (min * 10);	
	}
}
