/**
 * Works on arrays of 370 aSound entries: it copies one array into another, clears tags on every
 * entry, and tags chosen groups of sounds. copyOrig rebuilds each target entry from the source's
 * sound string through copySnd, so both arrays need at least 370 slots and the source entries must
 * not be null. addObj picks one fixed index list by its selector number and adds the tag exe to
 * each listed sound that is not general and not already tagged. ripEx and ripBelong call clearEx
 * or clearBelong on all 370 entries.
 */
public class ArrayMan // class that deals with copying and adding sounds to the
                      // array
{

	public String copyOrig(aSound[] s, aSound[] s2)
	// copies the current sounds into a local array (\This is just a
	// conveinience\)
	{

		for (int i = 0; i < 370; i++)
			s2[i] = copySnd(s[i]);
		return "Standard Sounds";
	}

	/**
	 * The new entry gets only what getSound returns from the source, so a null source entry fails
	 * here.
	 */
	public aSound copySnd(aSound s) {
		aSound s2 = new aSound();

		s2.setSound(s.getSound());

		return s2;
	}

	public void ripEx(aSound[] s, String e)
	// rips specified monster type
	// e = type of monster to rip
	{
		for (int i = 0; i < 370; i++)
			s[i].clearEx(e);
	}

	public void ripBelong(aSound[] s) {
		for (int i = 0; i < 370; i++)
			s[i].clearBelong();
	}

	public void addObj(aSound[] s, String exe, int sel)
	// a basic, somewhat dynamic method that takes one of the question ray
	// methods and switches the 'belongs' to the other sounds indicated
	{
		// Starts empty, so a sel with no branch (for example 0, 20 or 23) skips the loop below and
		// tags nothing.
		int t[] = new int[0];
		if (sel == 1) {
			t = badRay();
		}
		if (sel == 2) {
			t = batRay();
		}
		if (sel == 3) {
			t = bbeetRay();
		}
		if (sel == 4) {
			t = crocRay();
		}
		if (sel == 5) {
			t = bscorRay();
		}
		if (sel == 6) {
			t = demiRay();
		}
		if (sel == 7) {
			t = eleRay();
		}
		if (sel == 8) {
			t = exmmRay();
		}
		if (sel == 9) {
			t = harRay();
		}
		if (sel == 10) {
			t = horRay();
		}
		if (sel == 11) {
			t = hormRay();
		}
		if (sel == 12) {
			t = jpRay();
		}
		if (sel == 13) {
			t = lrRay();
		}
		if (sel == 14) {
			t = mbRay();
		}
		if (sel == 15) {
			t = mumRay();
		}
		if (sel == 16) {
			t = pbRay();
		}
		if (sel == 17) {
			t = sasRay();
		}
		if (sel == 18) {
			t = skRay();
		}
		if (sel == 19) {
			t = spRay();
		}
		if (sel == 21) {
			t = wbRay();
		}
		if (sel == 22) {
			t = dogRay();
		}
		for (int i = 0; i < t.length; i++) {
			// Each listed index must lie inside the array. General sounds are skipped. The
			// isBelong check stops a repeated index, such as 254 listed twice in the first list,
			// from adding exe a second time.
			if (!s[t[i]].isGeneral())
				if (!s[t[i]].isBelong(exe))
					s[t[i]].addBelong(exe);
		}
	}

	/**
	 * Each list holds indexes into the sound array. An index such as 143 appears in several lists,
	 * so one sound can be tagged by several selectors.
	 */
	private int[] badRay() {
		int t[] = { 95, 254, 258, 260, 189, 256, 6, 7, 192, 32, 261, 263, 143,
				257, 254, 259, 262 };

		return t;
	}

	private int[] batRay() {
		int t[] = { 169, 171, 170 };

		return t;
	}

	private int[] bbeetRay() {
		int t[] = { 16, 14, 15 };

		return t;
	}

	private int[] crocRay() {
		int t[] = { 73, 89, 81, 35, 80 };

		return t;
	}

	private int[] bscorRay() {
		int t[] = { 217, 216, 218, 219 };

		return t;
	}

	private int[] demiRay() {
		int t[] = { 242, 252, 72, 143, 249, 250, 248 };

		return t;
	}

	private int[] eleRay() {
		int t[] = { 197 };

		return t;
	}

	private int[] exmmRay() {
		int t[] = { 331, 332, 333, 334, 335 };

		return t;
	}

	private int[] harRay() {
		int t[] = { 271, 272, 266, 276, 274, 275, 143 };

		return t;
	}

	private int[] horRay() {
		int t[] = { 298, 222, 72, 289 };

		return t;
	}

	private int[] hormRay() {
		int t[] = { 304, 301, 72, 302, 329, 189, 303, 305, 213 };

		return t;
	}

	private int[] jpRay() {
		int t[] = { 41, 203, 31, 202, 201, 195, 196, 152, 153, 154, 155, 156 };

		return t;
	}

	private int[] lrRay() {
		int t[] = { 337, 338, 328 };

		return t;
	}

	private int[] mbRay() {
		int t[] = { 41, 31, 137, 0, 135, 134, 130, 24, 345, 131, 132, 133, 142,
				366, 367 };

		return t;
	}

	private int[] mumRay() {
		int t[] = { 230, 231, 232, 143, 229 };

		return t;
	}

	private int[] pbRay() {
		int t[] = { 63 };

		return t;
	}

	private int[] sasRay() {
		int t[] = { 265, 267, 143, 237, 123, 125 };

		return t;
	}

	private int[] skRay() {
		int t[] = { 188, 187, 189, 190, 191, 192, 193 };

		return t;
	}

	private int[] spRay() {
		int t[] = { 25, 72, 173, 143, 174, 172, 295, 353 };

		return t;
	}

	private int[] wbRay() {
		int t[] = { 210, 209, 211, 206, 143, 207 };

		return t;
	}

	private int[] dogRay() {
		int t[] = { 178, 179, 175, 181, 176, 180 };

		return t;
	}
}
