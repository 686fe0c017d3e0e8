/*
 * Static helpers for readable logs and small conversions: int codes map to state names, ordinal
 * codes shift to zero-based bytes, a hash is mixed with a seed and multiplier, and StringBuilder
 * helpers join strings and numbers in a fixed order. The methods share no state and can be called
 * in any order.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

public abstract class FragmentEffectUtils {

	/**
	 * Maps 1, 2 and 3 to NONE, ADDING and REMOVING; any other code returns the four-letter text
	 * "null", not a null reference.
	 */
	public static String changeTypeName(int ChangeType) {
		if (ChangeType != 1) {
			if (ChangeType != 2) {
				if (ChangeType != 3) {
					return "null";
				} else {
					return "REMOVING";
				}
			}
			return "ADDING";
		}
		return "NONE";
	}

	/**
	 * Maps 1 to REMOVED, 2 to VISIBLE, 3 to GONE and 4 to INVISIBLE; other codes give the text
	 * "null".
	 */
	public static String visibilityName(int ViewState) {
		if (ViewState != 1) {
			if (ViewState != 2) {
				if (ViewState != 3) {
					if (ViewState != 4) {
						return "null";
					} else {
						return "INVISIBLE";
					}
				}
				return "GONE";
			} else {
				return "VISIBLE";
			}
		} else {
			return "REMOVED";
		}
	}

	public static int combineHash(int hashInt, int Seed, int Multiplier) {
		// Integer.hashCode returns the int itself, so hashInt 5, Seed 7 and Multiplier 31 give (7
		// + 5) * 31 = 372; large results wrap on int overflow.
		int hashInt1 = Integer.hashCode(hashInt);
		return (Seed + hashInt1) * Multiplier;
	}

	public static byte toZeroBasedIndex(int Operator) {
		// Codes 1 to 14 become 0 to 13, e.g. 5 gives 4; any other code reaches throw null, which
		// raises NullPointerException.
		byte zeroBasedIndex;
		if (Operator != 1) {
			if (Operator != 2) {
				if (Operator != 3) {
					if (Operator != 4) {
						if (Operator != 5) {
							if (Operator != 6) {
								if (Operator != 7) {
									if (Operator != 8) {
										if (Operator != 9) {
											if (Operator != 10) {
												if (Operator != 11) {
													if (Operator != 12) {
														if (Operator != 13) {
															if (Operator != 14) {
																throw null;
															} else {
																zeroBasedIndex = 13;
															}
														} else {
															zeroBasedIndex = 12;
														}
													} else {
														zeroBasedIndex = 11;
													}
												} else {
													zeroBasedIndex = 10;
												}
											} else {
												zeroBasedIndex = 9;
											}
										} else {
											zeroBasedIndex = 8;
										}
									} else {
										zeroBasedIndex = 7;
									}
								} else {
									zeroBasedIndex = 6;
								}
							} else {
								zeroBasedIndex = 5;
							}
						} else {
							zeroBasedIndex = 4;
						}
					} else {
						zeroBasedIndex = 3;
					}
				} else {
					zeroBasedIndex = 2;
				}
			} else {
				zeroBasedIndex = 1;
			}
		} else {
			zeroBasedIndex = 0;
		}
		return zeroBasedIndex;
	}

	public static byte toSmallCode(int Operator) {
		// Codes 1 to 4 come back unchanged as a byte; anything else raises NullPointerException.
		byte smallCode;
		if (Operator != 1) {
			if (Operator != 2) {
				if (Operator != 3) {
					if (Operator != 4) {
						throw null;
					} else {
						smallCode = 4;
					}
				} else {
					smallCode = 3;
				}
			} else {
				smallCode = 2;
			}
		} else {
			smallCode = 1;
		}
		return smallCode;
	}

	public static String concatIntsAndStrings(int Condition, int Index, String prefix, String suffix2) {
		// Output order is prefix, Condition, suffix2, Index, so (1, 2, "a=", ",b=") gives
		// "a=1,b=2".
		return new StringBuilder(prefix).append(Condition).append(suffix2).append(Index).toString();
	}

	public static String concatIntAndString(int Condition, String suffix) {
		// The string comes first and the int after it, so (3, "n=") gives "n=3".
		return new StringBuilder(suffix).append(Condition).toString();
	}

	public static String concatIntWithStrings(int Condition, String prefix, String suffix) {
		return new StringBuilder(prefix).append(Condition).append(suffix).toString();
	}

	public static String appendLongAndString(long Value, String suffix, StringBuilder builder) {
		// Appends to the caller's builder, so the builder keeps the added text after the call.
		builder.append(Value);
		builder.append(suffix);
		return builder.toString();
	}

	public static String concatStringAndLong(String prefix, long Index) {
		return new StringBuilder(prefix).append(Index).toString();
	}

	public static String concatThreeStrings(String prefix, String middle, String suffix) {
		return new StringBuilder(prefix).append(middle).append(suffix).toString();
	}

	public static String concatStringAndBuilder(String prefix, StringBuilder builder) {
		return new StringBuilder(prefix).append(builder).toString();
	}

	public static String appendStringAndChar(StringBuilder builder, String suffix, char ch) {
		builder.append(suffix);
		builder.append(ch);
		return builder.toString();
	}

	public static String appendTwoStrings(StringBuilder builder, String prefix, String suffix) {
		builder.append(prefix);
		builder.append(suffix);
		return builder.toString();
	}

	public static StringBuilder newBuilderWithInt(int Condition, String prefix, String suffix2) {
		// Returns the builder unfinished so callers can keep appending before calling toString.
		return new StringBuilder(prefix).append(Condition).append(suffix2);
	}

}
