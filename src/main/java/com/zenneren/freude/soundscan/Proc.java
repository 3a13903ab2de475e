/*
 * Decodes a short text message carried in recorded 16-bit PCM audio, and builds tagged URLs whose
 * query values are encoded with a 64-symbol table. The audio path runs in a fixed order: sample
 * reading, a 51-tap FIR filter, extremum or direction-change detection, spacing classification,
 * sync search and bit decoding. The stages pass data only through the m_Wav* arrays and the
 * m_SrcSize/m_DesSize counters, so each stage relies on the counts the previous one left. Calls on
 * one instance must not overlap, because every entry point overwrites that shared state. The URL
 * path goes from barcode to one of the two makeUrl overloads, which append an encoded timestamp
 * plus a random UUID to the first http(s) URL found in the input.
 */
package com.zenneren.freude.soundscan;

import android.app.Activity;

import java.util.Calendar;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Proc extends Activity {

	private static final int BIT_LEGTH = 2;

	// Scrambled base64 alphabet used by makeUrl
	private final static byte base64Table[] = {
		0x30,0x59,0x6a,0x77,0x46,0x67,0x38,0x4a,
		0x6b,0x4d,0x4f,0x35,0x53,0x55,0x57,0x42,
		0x7a,0x62,0x33,0x45,0x75,0x37,0x49,0x63,
		0x2d,0x73,0x69,0x71,0x6d,0x66,0x34,0x79,
		0x61,0x54,0x78,0x65,0x36,0x48,0x6f, 0x5f,
		0x4c,0x4e,0x50,0x52,0x32,0x56,0x58,0x5a,
		0x31,0x43,0x64,0x51,0x47,0x6e,0x39,0x72,
		0x6c,0x68,0x76,0x4b,0x74,0x70,0x44,0x41,
	} ;


	/**
	 * barcode compares convMode only against CONVMODE_QR (0), so this value and any other non-zero
	 * value select the ext/par encoding.
	 */
	public final static int CONVMODE_AUDIO	= 0x01;
	private final static int CONVMODE_QR	= 0x00;

    /**
     * Returns the first match of p anywhere in s, or "" when there is none; callers test for "" to
     * mean "no match".
     */
    private static String extract(Pattern p, String s) 
    {
        String res = "";
        Matcher m = p.matcher(s);
        if (m.find())
            res = m.group();
        return res;
    }

    /**
     * Matches "http" or "https" (in any case), a colon, then a run of characters that stops at the
     * first control character, space, parenthesis, double quote, angle bracket, or char in
     * 0x7F..0xFF.
     */
    private final static Pattern GREEDY_URL_MATCH_PATTERN =
            Pattern.compile("(http|https):([^\\x00-\\x20()\"<>\\x7F-\\xFF])*", Pattern.CASE_INSENSITIVE);
    /**
     * A literal '?', used to decide whether a URL already has a query string.
     */
    private final static Pattern QUESTION_MATCH_PATTERN =
            Pattern.compile("\\?", Pattern.CASE_INSENSITIVE);
    /**
     * Copies at most min(len, b.length) bytes, casting each to char; a negative byte sign-extends
     * (for example (byte)0xE9 becomes char 0xFFE9), so only 7-bit values round-trip unchanged.
     */
    private String byteToString(byte b[], int len)
    {
    	String	ret = "";
		for (int i = 0; (i < len) && (i <= (b.length -1)); i++)
    	{
			ret += String.valueOf((char)b[i]);
    	}
    	return ret;
    }
    
    /**
     * Builds a 12-character local-time stamp yyMMddHHmmss from a four-digit year; MONTH gets +1
     * because Calendar months start at 0, and the year keeps only its last two digits.
     */
    private String GetDateTimeStr()
    {
        Calendar now = java.util.Calendar.getInstance();
        int year = now.get(java.util.Calendar.YEAR);
        int month = now.get(java.util.Calendar.MONTH) +1;
        int day = now.get(java.util.Calendar.DAY_OF_MONTH);
        int hour = now.get(java.util.Calendar.HOUR_OF_DAY);
        int minute =now.get(Calendar.MINUTE);
        int second =now.get(Calendar.SECOND);
		String	y = String.valueOf(year);
		if (y.length() > 2){
			y = y.substring(2, 4);
		}
      
        return String.format("%s%02d%02d%02d%02d%02d", y, month, day, hour, minute, second);       
    }


	// Encodes both parameters with the scrambled alphabet; the first output symbol is the
	// byte sum of the input, which also rotates every following symbol together with its position.
	private String makeUrl(String url, String ad1, String ad2)
	{
		
		String			ret;
		byte			rBuf[] = new byte[1024];
		byte			wBuf[] = new byte[1024];
        int     u32Count = 0;
        int     Count = 0;
        int     Length = 0;
        int     BitIndex = 0;
        int     	outLen = 0;
	
		// The copy takes one byte per char of ad1, so the parameter is expected to be single-byte
		// text.
		Length = ad1.length();
		if( Length > 0)
		{
			byte[] ad1Bytes = ad1.getBytes();
	        for(u32Count = 0; u32Count < Length; u32Count++)
	            {
	            rBuf[u32Count] = ad1Bytes[u32Count];
	            // The sum is of signed bytes; the later & 0x3F still yields 0..63 for a negative
	            // total, by two's complement.
	            BitIndex += rBuf[u32Count];
	            }
	            // Two zero bytes pad the data so that the final 3-byte group can read past the end
	            // of the input.
	            rBuf[u32Count++] = 0;
	        rBuf[u32Count] = 0;
	
	        // u32Count is now length+1, so this rounds down to whole groups. For example, 4 chars
	        // gives (5+1)/3*3 = 6, or two groups, and 3 chars gives (4+1)/3*3 = 3, or one group.
	        Count = (u32Count + 1) / 3 * 3;
	
	        BitIndex = BitIndex & 0x3F;
	        // Output symbol 0 is the checksum itself, so data symbols are written from wBuf[1]
	        // onward.
	        wBuf[outLen] = base64Table[BitIndex];
	        for( u32Count = 0; u32Count < Count; u32Count += 3)
	        {
	            // Each group is split into four 6-bit values, as in base64. Each value is then
	            // shifted by the checksum plus its running position outLen (mod 64) before the
	            // table lookup. For example, the first data symbol uses ((b0 >> 2) + BitIndex + 0)
	            // & 63.
	            wBuf[outLen + 1] = base64Table[(((rBuf[u32Count] & 0xFF) >> 2 & 0x3F) + BitIndex + outLen) & 0x3F];
	            outLen++;
	            wBuf[outLen + 1] = base64Table[(((rBuf[u32Count] & 0xFF) << 4 & 0x30) + ((rBuf[u32Count + 1] & 0xFF) >> 4 & 0x0F) + BitIndex + outLen) & 0x3F];
	            outLen++;
	
	            wBuf[outLen + 1] = base64Table[(((rBuf[u32Count + 1] & 0xFF) << 2 & 0x3C) + ((rBuf[u32Count + 2] & 0xFF) >> 6 & 0x03) + BitIndex + outLen) & 0x3F];
	            outLen++;
	            wBuf[outLen + 1] = base64Table[((rBuf[u32Count + 2] & 0xFF & 0x3F) + BitIndex + outLen) & 0x3F];
	            outLen++;
	        }
		
			// Keeps one checksum symbol plus ceil(bits/6) data symbols, without '=' padding. For 4
			// chars, 32 bits gives 32/6+2 = 7 (1+6); for 3 chars, 24 bits gives 24/6+1 = 5 (1+4).
			// Symbols made from the padding bytes are dropped.
			Count = ad1.length() * 8;
			if( (Count % 6) != 0)
			{
				Count = Count /6 +2;
			}
			else
			{
				Count = Count /6 +1;
			}
			ad1 = byteToString(wBuf, Count);
		}
		else
		{
			ad1 = "";
		}
		
        // The second parameter goes through the same encoding, with BitIndex and outLen reset so
        // that it gets its own checksum and its positions restart at 0.
        Length = ad2.length();
        if( Length > 0) 
        {
        	byte[] ad2Bytes = ad2.getBytes();
    		int b = 0;
    		BitIndex = 0;
    		outLen = 0;
            for(u32Count = 0; u32Count < Length; u32Count++)
            {
                b = ad2Bytes[u32Count];
            	rBuf[u32Count] = (byte)b;
                BitIndex += rBuf[u32Count];
            }

            rBuf[u32Count++] = 0;
            rBuf[u32Count] = 0;

			Count = (u32Count + 1) / 3 * 3;

			BitIndex = BitIndex & 0x3F;
			wBuf[outLen] = base64Table[BitIndex];
			for(u32Count = 0; u32Count < Count; u32Count += 3)
			{
				wBuf[outLen + 1] = base64Table[(((rBuf[u32Count] & 0xFF) >> 2 & 0x3F) + BitIndex + outLen) & 0x3F];
				outLen++;
				wBuf[outLen + 1] = base64Table[(((rBuf[u32Count] & 0xFF) << 4 & 0x30) + ((rBuf[u32Count + 1] & 0xFF) >> 4 & 0x0F) + BitIndex + outLen) & 0x3F];
				outLen++;

				wBuf[outLen + 1] = base64Table[(((rBuf[u32Count + 1] & 0xFF) << 2 & 0x3C) + ((rBuf[u32Count + 2] & 0xFF) >> 6 & 0x03) + BitIndex + outLen) & 0x3F];
				outLen++;
				wBuf[outLen + 1] = base64Table[((rBuf[u32Count + 2] & 0xFF & 0x3F) + BitIndex + outLen) & 0x3F];
				outLen++;
			}

			Count = ad2.length() * 8;
			if( (Count % 6) != 0 )
			{
				Length = Count /6 + 2;
			}
			else
			{
				Length = Count /6 + 1;
			}
			ad2 = byteToString(wBuf, Length);
		}
		else
		{
			ad2 = "";
		}
	
		wBuf[Length] = 0;

		if( !extract(QUESTION_MATCH_PATTERN, url).equals("") )
		{
			if( url.substring(url.length() - 1, url.length()).equals("?")==true) {
				ret = String.format("%sext=%s&par=%s", url, ad1, ad2);
			}
			else {
				ret = String.format("%s&ext=%s&par=%s", url, ad1, ad2);
			}
		}
		else
		{
			ret = String.format("%s?ext=%s&par=%s", url, ad1, ad2);
		}
	
		return ret;
	}


	/**
	 * Encodes ad the same way as the private overload and appends the symbols straight after url,
	 * with no parameter name, so the caller supplies any "par=". An empty ad returns url
	 * unchanged.
	 */
	public String makeUrl(String url, String ad)
	{
        String  ret;
        byte[] buf = new byte[1024];
        byte    wBuf[] = new byte[1024];
        int     Count = 0;
        int     Length = 0;
        int     BitIndex = 0;
        int     outLen = 0;


        Length = ad.length();
        if( Length > 0) {
            byte[] adBytes = ad.getBytes();
            for (Count = 0; Count < Length; Count++) {
                buf[Count] = adBytes[Count];
                BitIndex += buf[Count];
            }
            buf[Count++] = 0;
            buf[Count] = 0;

            // Count is length+1 here, so this gives the same whole-group count as in the private
            // overload.
            Length = (Count + 1) / 3 * 3;

            BitIndex = BitIndex & 0x3F;
            wBuf[outLen] = base64Table[BitIndex];
            for (Count = 0; Count < Length; Count += 3) {
                wBuf[outLen + 1] = base64Table[(((buf[Count] & 0xFF) >> 2 & 0x3F) + BitIndex + outLen) & 0x3F];
                outLen++;
                wBuf[outLen + 1] = base64Table[(((buf[Count] & 0xFF) << 4 & 0x30) + ((buf[Count + 1] & 0xFF) >> 4 & 0x0F) + BitIndex + outLen) & 0x3F];
                outLen++;
                wBuf[outLen + 1] = base64Table[(((buf[Count + 1] & 0xFF) << 2 & 0x3C) + ((buf[Count + 2] & 0xFF) >> 6 & 0x03) + BitIndex + outLen) & 0x3F];
                outLen++;
                wBuf[outLen + 1] = base64Table[((buf[Count + 2] & 0xFF & 0x3F) + BitIndex + outLen) & 0x3F];
                outLen++;
            }

            // Same checksum-plus-ceil(bits/6) length rule as above; for the 48-char value built by
            // barcode, 384 bits gives 384/6+1 = 65 symbols.
            Length = ad.length() * 8;
            if ((Length % 6) != 0) {
                Length = Length / 6 + 2;
            } else {
                Length = Length / 6 + 1;
            }
            wBuf[Length] = 0;
            ret = String.format("%s%s", url, byteToString(wBuf, Length));
        }
		else
		{
            ret = String.format("%s", url);
		}

        return ret;
	}




	/**
	 * Decoded text, kept zero-terminated in a 256-byte buffer, with its length excluding the
	 * terminator.
	 */
	private int	m_WavTxtLen;
	private byte[]	m_WavText = null;

	/**
	 * Output count or cursor of the current stage; the next stage reads it as its input size or
	 * start index.
	 */
	private int m_DesSize;

	/**
	 * Input count of the current stage. It holds the byte count on entry, then sample counts, then
	 * entry counts, and is also used as a scan cursor.
	 */
	private int m_SrcSize;

	/**
	 * Holds raw samples first; findPeaks then overwrites its front with extremum amplitudes.
	 */
	private float [] m_WavDataL1 = null;

	/**
	 * Holds filtered samples; filterCodeWords then overwrites its front with the amplitudes it
	 * keeps.
	 */
	private float [] m_WavDataL2 = null;
	
	/**
	 * Sample positions of the detected extrema or direction changes, with entry 0 as a sentinel at
	 * position 0.
	 */
	private int [] m_WavNumB = null;
	
	/**
	 * Spacing in samples between each entry and the previous one; the later stages classify these
	 * spacings as short or long.
	 */
	private int [] m_WavCont = null;

 	/**
 	 * Holds either the URL taken from barcode's input or the text decoded from audio, depending on
 	 * the caller.
 	 */
 	private String m_inString;
 	private String m_outString; 	
    private String m_adString;

	// Reads 16-bit little-endian samples, zeroing quiet ones
	private void readPcmSamples(byte[] wSrcData)
	{
		if (m_SrcSize <= 0) {
			return;
		}
		m_WavDataL1 = null;
		// The array holds four times the sample count, but only the first m_SrcSize/2 entries are
		// filled.
		m_WavDataL1 = new float[(m_SrcSize / 2)*4];
		
		if (m_WavDataL1 != null)
		{
			int temp, t1, t2;
			int n = 0;

			m_DesSize = 0;
			// m_SrcSize is in bytes here, so there are half as many samples; an odd trailing byte
			// is ignored.
			while (m_DesSize < (m_SrcSize /2))
			{
	            t1 = (short)(wSrcData[n + 0] & 0xFF);
	            t2 = (short)(wSrcData[n + 1] & 0xFF);
	            t1 = t1 <<0;
	            t2 = t2 <<8;
	            // Combines the low and high bytes, and the short cast sign-extends: bytes 0x38,
	            // 0xFF give 0xFF38 = -200.
	            temp = (short)((short)t1|t2);
				n += 2;
	
				// Values strictly between -200 and 200 become 0, so -200 itself is kept.
				if ((temp < 200) && (temp > -200)) {
					temp = 0;
				}
	
				m_WavDataL1[m_DesSize++] = temp;
			}
		}
	}

	
	/**
	 * Same little-endian sample reading as readPcmSamples, but without the ±200 silence gate;
	 * StartAna6 uses this version.
	 */
	private void readPcmSamplesAlt(byte[] wSrcData)
	{
		if (m_SrcSize <= 0) {
			return;
		}
		m_WavDataL1 = null;
		m_WavDataL1 = new float[(m_SrcSize / 2)*4];
		
		if (m_WavDataL1 != null)
		{
			int temp, t1, t2;
			int n = 0;

			m_DesSize = 0;
			while (m_DesSize < (m_SrcSize /2))
			{
	            t1 = (short)(wSrcData[n + 0] & 0xFF);
	            t2 = (short)(wSrcData[n + 1] & 0xFF);
	            t1 = t1 <<0;
	            t2 = t2 <<8;
	            temp = (short)((short)t1|t2);
				n += 2;
	
				m_WavDataL1[m_DesSize++] = temp;
			}
		}
	}

	// 51-tap FIR filter coefficients
	private final float FILdata[] = {
			-0.011610F, -0.012460F, -0.007150F,  0.002241F,  0.011421F,
			 0.015784F,  0.012645F,  0.002748F, -0.009730F, -0.018820F,
			-0.019510F, -0.010280F,  0.005696F,  0.021396F,  0.028776F,
			 0.022462F,  0.002770F, -0.023360F, -0.044170F, -0.047230F,
			-0.024350F,  0.024583F,  0.090451F,  0.157183F,  0.206721F,
			 0.225000F,  0.206721F,  0.157183F,  0.090451F,  0.024583F,
			-0.024350F, -0.047230F, -0.044170F, -0.023360F,  0.002770F,
			 0.022462F,  0.028776F,  0.021396F,  0.005696F, -0.010280F,
			-0.019510F, -0.018820F, -0.009730F,  0.002748F,  0.012645F,
			 0.015784F,  0.011421F,  0.002241F, -0.007150F, -0.012460F, -0.011610F};



	/**
	 * Each output k is the dot product of the 51 taps with inputs k..k+50, so n samples produce
	 * n-51 outputs. The tap table is symmetric around index 25. On exit m_DesSize equals the input
	 * sample count, and findPeaks subtracts 51 from it.
	 */
	private void applyFirFilter()
	{
		if (m_DesSize <= 0) {
			return;
		}
		m_SrcSize = m_DesSize;
		m_WavDataL2 = null;
		
		// With fewer than 51 samples the size is negative, and the allocation throws
		// NegativeArraySizeException.
		m_WavDataL2 = new float[(m_SrcSize - 51)*4];
		
		if ((m_WavDataL1 != null) && (m_WavDataL2 != null))
		{
			for (m_DesSize = 51; m_DesSize < m_SrcSize; m_DesSize++)
			{			
			    m_WavDataL2[m_DesSize-51] =  FILdata[0] * m_WavDataL1[m_DesSize-51+0]
			    						  +FILdata[1] * m_WavDataL1[m_DesSize-51+1]
			    						  +FILdata[2] * m_WavDataL1[m_DesSize-51+2]
			    						  +FILdata[3] * m_WavDataL1[m_DesSize-51+3]
			    						  +FILdata[4] * m_WavDataL1[m_DesSize-51+4]
			    						  +FILdata[5] * m_WavDataL1[m_DesSize-51+5]
			    						  +FILdata[6] * m_WavDataL1[m_DesSize-51+6]
			    						  +FILdata[7] * m_WavDataL1[m_DesSize-51+7]
			    						  +FILdata[8] * m_WavDataL1[m_DesSize-51+8]
			    						  +FILdata[9] * m_WavDataL1[m_DesSize-51+9]
			    						  +FILdata[10] * m_WavDataL1[m_DesSize-51+10]
			    						  +FILdata[11] * m_WavDataL1[m_DesSize-51+11]
			    						  +FILdata[12] * m_WavDataL1[m_DesSize-51+12]
			    						  +FILdata[13] * m_WavDataL1[m_DesSize-51+13]
			    						  +FILdata[14] * m_WavDataL1[m_DesSize-51+14]
			    						  +FILdata[15] * m_WavDataL1[m_DesSize-51+15]
			    						  +FILdata[16] * m_WavDataL1[m_DesSize-51+16]
			    						  +FILdata[17] * m_WavDataL1[m_DesSize-51+17]
			    						  +FILdata[18] * m_WavDataL1[m_DesSize-51+18]
			    						  +FILdata[19] * m_WavDataL1[m_DesSize-51+19]
			    						  +FILdata[20] * m_WavDataL1[m_DesSize-51+20]
			    						  +FILdata[21] * m_WavDataL1[m_DesSize-51+21]
			    						  +FILdata[22] * m_WavDataL1[m_DesSize-51+22]
			    						  +FILdata[23] * m_WavDataL1[m_DesSize-51+23]
			    						  +FILdata[24] * m_WavDataL1[m_DesSize-51+24]
			    						  +FILdata[25] * m_WavDataL1[m_DesSize-51+25]
			    						  +FILdata[26] * m_WavDataL1[m_DesSize-51+26]
			    						  +FILdata[27] * m_WavDataL1[m_DesSize-51+27]
			    						  +FILdata[28] * m_WavDataL1[m_DesSize-51+28]
			    						  +FILdata[29] * m_WavDataL1[m_DesSize-51+29]
			    						  +FILdata[30] * m_WavDataL1[m_DesSize-51+30]
			    						  +FILdata[31] * m_WavDataL1[m_DesSize-51+31]
			    						  +FILdata[32] * m_WavDataL1[m_DesSize-51+32]
			    						  +FILdata[33] * m_WavDataL1[m_DesSize-51+33]
			    						  +FILdata[34] * m_WavDataL1[m_DesSize-51+34]
			    						  +FILdata[35] * m_WavDataL1[m_DesSize-51+35]
			    						  +FILdata[36] * m_WavDataL1[m_DesSize-51+36]
			    						  +FILdata[37] * m_WavDataL1[m_DesSize-51+37]
			    						  +FILdata[38] * m_WavDataL1[m_DesSize-51+38]
			    						  +FILdata[39] * m_WavDataL1[m_DesSize-51+39]
			    						  +FILdata[40] * m_WavDataL1[m_DesSize-51+40]
			    						  +FILdata[41] * m_WavDataL1[m_DesSize-51+41]
			    						  +FILdata[42] * m_WavDataL1[m_DesSize-51+42]
			    						  +FILdata[43] * m_WavDataL1[m_DesSize-51+43]
			    						  +FILdata[44] * m_WavDataL1[m_DesSize-51+44]
			    						  +FILdata[45] * m_WavDataL1[m_DesSize-51+45]
			    						  +FILdata[46] * m_WavDataL1[m_DesSize-51+46]
			    						  +FILdata[47] * m_WavDataL1[m_DesSize-51+47]
			    						  +FILdata[48] * m_WavDataL1[m_DesSize-51+48]
			    						  +FILdata[49] * m_WavDataL1[m_DesSize-51+49]
			    						  +FILdata[50] * m_WavDataL1[m_DesSize-51+50];
			}
		}
	}

	// Records the positions of local maxima and minima and the distance to the previous one
	private void findPeaks()
	{
		if (m_SrcSize <= 0) {
			return;
		}
		// m_DesSize still holds the pre-filter sample count, so this gives the filtered length.
		m_SrcSize = m_DesSize - 51;
		m_WavNumB = null;
		m_WavNumB = new int[m_SrcSize*4];
		m_WavCont = null;
		m_WavCont = new int[m_SrcSize*2];
	
		if ((m_WavDataL1 != null) && (m_WavDataL2 != null) && (m_WavNumB != null) && (m_WavCont != null))
		{
			m_WavNumB[0] = 0;
			m_WavCont[0] = 0;
			// The sentinel at position 0 makes the first extremum's spacing count from sample 0.
			m_WavDataL1[0] = 0;
			int bc = 1;

			m_DesSize = 1;
			while (m_DesSize < m_SrcSize)
			{
				// A peak needs a strict rise into the sample and a strict fall after it; troughs
				// use the mirrored test. A flat neighbour on either side means no extremum is
				// recorded, so plateau tops are skipped.
				if (m_WavDataL2[m_DesSize] - m_WavDataL2[m_DesSize-1] > 0)
				{
					if (m_WavDataL2[m_DesSize+1] - m_WavDataL2[m_DesSize] < 0)
					{
						m_WavNumB[bc] = m_DesSize;				
						// Spacing from the previous extremum; for example, extrema at samples 10
						// and 16 give 6.
						m_WavCont[bc] = m_WavNumB[bc] - m_WavNumB[bc-1];
						// The raw samples are no longer needed, so their slots store the extremum
						// amplitudes, indexed like m_WavNumB.
						m_WavDataL1[bc] = m_WavDataL2[m_DesSize];
						bc++;
					}			
					m_DesSize++;
					continue;
				}

				if (m_WavDataL2[m_DesSize] - m_WavDataL2[m_DesSize-1] < 0)
				{
					if (m_WavDataL2[m_DesSize+1] - m_WavDataL2[m_DesSize] > 0)
					{
						m_WavNumB[bc] = m_DesSize;				
						m_WavCont[bc] = m_WavNumB[bc] - m_WavNumB[bc-1];
						m_WavDataL1[bc] = m_WavDataL2[m_DesSize];
						bc++;	
					}			 			
					m_DesSize++;
					continue;
				}

				m_DesSize++;
			}
			
			// Entry count, including the sentinel at index 0.
			m_SrcSize = bc;		
		}	
	}

	/**
	 * Like findPeaks, but it tracks the slope sign across flat runs and records the sample where
	 * the direction flips, without storing amplitudes. For example, the values 1,2,2,1 rise at
	 * index 1, stay flat at 2 and fall at 3, so index 3 is recorded. state stays 0 until the first
	 * non-flat step.
	 */
	private void findDirectionChanges()
	{
		if (m_SrcSize <= 0) {
			return;
		}
		m_SrcSize = m_DesSize - 51;
		m_WavNumB = null;
		m_WavNumB = new int[m_SrcSize*4];
		m_WavCont = null;
		m_WavCont = new int[m_SrcSize*2];
	
		if ((m_WavDataL1 != null) && (m_WavDataL2 != null) && (m_WavNumB != null) && (m_WavCont != null))
		{
			m_WavNumB[0] = 0;
			m_WavCont[0] = 0;
			int bc = 1;
			int state = 0;

			m_DesSize = 1;
			while (m_DesSize < m_SrcSize)
			{
				if (m_WavDataL2[m_DesSize] - m_WavDataL2[m_DesSize-1] > 0)
				{
					if (state == 0) {
						state = 1;
					}
					else if (state == -1) {
						m_WavNumB[bc] = m_DesSize;
						m_WavCont[bc] = m_WavNumB[bc] - m_WavNumB[bc-1];
						bc++;
						state = 1;
					}
					m_DesSize++;
					continue;
				}

				if (m_WavDataL2[m_DesSize] - m_WavDataL2[m_DesSize-1] < 0)
				{
					if (state == 0) {
						state = -1;
					}
					else if (state == 1) {
						m_WavNumB[bc] = m_DesSize;
						m_WavCont[bc] = m_WavNumB[bc] - m_WavNumB[bc-1];
						bc++;
						state = -1;
					}
					m_DesSize++;
					continue;
				}

				m_DesSize++;
			}

			m_SrcSize = bc;
		}
	}

	
	// Keeps only extrema whose spacing (and the next one's) lies in 5..6 or 7..8
	private void filterCodeWords()
	{
		int sCount = m_SrcSize;
		m_SrcSize = 0;
		m_DesSize = 0;
		
		while (m_SrcSize < sCount)
		{
			// Each test also reads the following spacing, so an entry survives only when it and
			// its successor fall in the same band. For example, the spacings 5,6,9 keep the first
			// entry but not the second. Entry 0, with spacing 0, is never kept.
			if (m_WavCont[m_SrcSize] >= 5 && m_WavCont[m_SrcSize] <= 6 && m_WavCont[m_SrcSize +1] >= 5 && m_WavCont[m_SrcSize +1] <= 6)
			{
				m_WavNumB[m_DesSize] = m_WavNumB[m_SrcSize];
				m_WavCont[m_DesSize] = m_WavCont[m_SrcSize];
				// Amplitudes are moved into m_WavDataL2, compacted in step with m_WavNumB and
				// m_WavCont.
				m_WavDataL2[m_DesSize] = m_WavDataL1[m_SrcSize];

				m_DesSize++;
			}
			else if (m_WavCont[m_SrcSize] >= 7 && m_WavCont[m_SrcSize] <= 8 && m_WavCont[m_SrcSize +1] >= 7 && m_WavCont[m_SrcSize +1] <= 8)
			{
				m_WavNumB[m_DesSize] = m_WavNumB[m_SrcSize];
				m_WavCont[m_DesSize] = m_WavCont[m_SrcSize];
				m_WavDataL2[m_DesSize] = m_WavDataL1[m_SrcSize];

				m_DesSize++;
			}
			m_SrcSize++;
		}
		m_SrcSize = m_DesSize;
	}

	// Looks for at least 64 short periods followed by at least 16 long ones
	private int findSyncStart()
	{
		int sCount = m_SrcSize;
		m_SrcSize = 0;
		m_DesSize = 0;
		
		int n;
		while (m_SrcSize < sCount)
		{
			if (m_WavCont[m_SrcSize] >= 5 && m_WavCont[m_SrcSize] <= 6)
			{
				m_DesSize = m_SrcSize;
				while (m_SrcSize < sCount)
				{
					if (m_WavCont[m_SrcSize] >= 5 && m_WavCont[m_SrcSize] <= 6) {
						m_SrcSize++;
					}
					else {
						break;
					}
				}						
				
				// The short run must be at least 64 entries long and end with a gap of at most 158
				// samples to the next entry.
				if ((m_SrcSize - m_DesSize >= 64) && (m_WavNumB[m_SrcSize]-m_WavNumB[m_SrcSize-1] <= 158))
				{
					n = m_SrcSize;
					
					while (m_SrcSize < sCount) {					
						if (m_WavCont[m_SrcSize] >= 7 && m_WavCont[m_SrcSize] <= 8) {
							m_SrcSize++;
						}
						else {
							break;
						}
					}
					
					if (m_SrcSize - n >= 16)
					{	
						// On success m_DesSize is the index of the first long-spacing entry, where
						// decodeBits starts reading, and m_SrcSize is set back to the entry count.
						m_DesSize = n;
						m_SrcSize = sCount;
						return 1;
					}
				}
				// m_SrcSize already points past the run, so the loop goes on without an extra
				// increment.
				continue;
			}
			m_SrcSize++;
		}

		return 0;
	}

	/**
	 * Looser variant for StartAna6. A run starts at a spacing of at most 5 and continues while
	 * spacings are at most 6. It needs at least 68 entries, a closing gap of at most plus/3*2
	 * samples (136 for plus 206), then at least 16 spacings of 6 or more. It searches from the
	 * caller's m_SrcSize and leaves m_DesSize at the start of the long run.
	 */
	private int findSyncStartAlt(int sCount, int plus)
	{
		int n;
		int syncPos;
		m_DesSize = 0;
		while (m_SrcSize < sCount)
		{
			if (m_WavCont[m_SrcSize] <= 5)
			{
				m_DesSize = m_SrcSize;
				while (m_SrcSize < sCount)
				{
					if (m_WavCont[m_SrcSize] <= 6) {
						m_SrcSize++;
					}
					else {
						break;
					}
				}						
				
				// The run start plus 34 is returned as the position the caller resumes from if
				// decoding fails, so the next search begins inside this run. sCount is returned
				// when no sync is found.
				syncPos = m_DesSize + 34;

				if ((m_SrcSize - m_DesSize >=68) && (m_WavNumB[m_SrcSize]-m_WavNumB[m_SrcSize-1] <= plus / 3 * 2))
				{
					n = m_SrcSize;
					
					while (m_SrcSize < sCount) {
						if (m_WavCont[m_SrcSize] >= 6) {
							m_SrcSize++;
						}
						else {
							break;
						}
					}
					
					if (m_SrcSize - n >= 16)
					{	
						m_DesSize = n;
						return syncPos;
					}
				}
				continue;
			}
			m_SrcSize++;
		}

		return sCount;
	}

	
	
	// Decodes 12-bit frames (start bit 0, 8 data bits, parity, stop bit 1); 0x7F ends the text
	private int decodeBits(int plus)
	{
		int	i = 0, m = 0, n = 0, temp = 0;
		byte str[] = new byte[16];
		m_WavTxtLen = 0;
		
		int sCount = m_SrcSize;
		m_SrcSize = m_DesSize;
		// The first bit is sampled plus samples after the sync entry's position, and each later
		// bit 238 samples further on.
		m_DesSize = m_WavNumB[m_SrcSize]+plus;
		
		while (m_SrcSize < sCount && m_SrcSize >= 0)
		{
			// Finds the entry interval that contains the sampling point; the spacing of the
			// following entry gives the bit value, where 5..6 gives 1 and anything else 0.
			if (m_WavNumB[m_SrcSize] <= m_DesSize && m_WavNumB[m_SrcSize+1] >= m_DesSize)
			{
				if (m_WavCont[m_SrcSize+1] >= 5 && m_WavCont[m_SrcSize+1] <= 6)
				{
					m_DesSize += 238;
					str[i] = 1;
				}
				else
				{
					m_DesSize += 238;
					str[i] = 0;
				}
		
				i++;
				if (i >= 12)
				{
					m = str[0];
					n = str[11];
					// A frame is accepted only when its start bit is 0 and its stop bit is 1;
					// other frames are dropped, but decoding goes on.
					if (m == 0 && n == 1)
					{
						str[13] = 0;
						str[14] = 0;					
						// Bits 1..8 go in LSB first: str[1] becomes bit 0 and str[8] bit 7. For
						// example, ones at str[1] and str[6] give 0x21. str[14] counts the ones.
						for (m = 8; m > 0; m--)
						{
							temp = str[13];
							temp = temp << 1;
							temp = temp | (str[m] & 1);
							str[13] = (byte)temp;
							if ((str[m] & 1) == 1) str[14]++;
						}

						temp = str[9] & 1;
						n = str[14] & 1;
						// Parity bit str[9] must equal the low bit of the ones count, or the whole
						// attempt fails with the text cleared.
						if(temp != n)
						{
							m_WavText[m_WavTxtLen] = 0;
							m_WavTxtLen = 0;
							return 0;
						}	
						
						m_WavText[m_WavTxtLen] = str[13];						
						n = str[13] & 0xFF;
						// The 0x7F terminator ends decoding with success; it is not counted in
						// m_WavTxtLen.
						if (n == 0x7F)
						{
							m_WavText[m_WavTxtLen] = 0;
							return 1;
						}
						m_WavTxtLen++;
						m_WavText[m_WavTxtLen] = 0;
					}
					i = 0;
					
					// After a frame, a short spacing marks an inter-frame run. The run is skipped
					// and sampling is re-anchored at the next entry plus plus. The decrement
					// cancels the increment at the bottom of the loop. A long spacing ends the
					// attempt.
					if ((m_WavCont[m_SrcSize+1] >= 5) && (m_WavCont[m_SrcSize+1] <= 6)) {
						while (m_SrcSize < sCount) {
							if ((m_WavCont[m_SrcSize] >= 5) && (m_WavCont[m_SrcSize] <= 6)) {
								m_SrcSize++;			
							}
							else {
								break;
							}
						}

						m_DesSize = m_WavNumB[m_SrcSize]+plus;
						m_SrcSize--;
					}
					else
					{
						break;
					}
				}
			}
		
			m_SrcSize++;
		}
		// Reaching here means no terminator was found, so any partial text is discarded.
		m_WavText[m_WavTxtLen] = 0;
		m_WavTxtLen = 0;
		System.gc();
		return 0;
	}


	/**
	 * Alternate bit decoder. The bit period is plus samples, and a 1 is a following spacing of at
	 * most 5. A parity failure or a long spacing after a frame ends only the current phase offset;
	 * the next offset restarts from desFirst. It returns 1 only when it sees the terminator, and
	 * resets m_WavTxtLen to 0 otherwise.
	 */
	private int decodeBitsAlt(int sCount, int plus)
	{
		int	i = 0, m = 0, n = 0, temp = 0;
		byte str[] = new byte[16];

		m_SrcSize = m_DesSize;
		int desFirst = m_SrcSize;
				
		// Tries increasing phase offsets from the sync position
		for (int gap = 1; gap < 63; gap++) {
			
			n = m_WavNumB[desFirst];
			// The phase offsets are gap*3 samples, that is 3..186 for gap 1..62.
			n += gap * 3;

			m_WavTxtLen = 0;
			m_SrcSize = desFirst;
			m_DesSize = n ;
			i = 0;
			
			while (m_SrcSize < sCount)
			{
				if ((m_WavNumB[m_SrcSize] <= m_DesSize) && (m_WavNumB[m_SrcSize+1] >= m_DesSize))
				{
					if (m_WavCont[m_SrcSize+1] <= 5)
					{
						m_DesSize += plus;
						str[i] = 1;
					}
					else
					{
						m_DesSize += plus;
						str[i] = 0;
					}
			
					i++;
					if (i >= 12)
					{
						m = str[0];
						n = str[11];
						if (m == 0 && n == 1)
						{
							str[13] = 0;
							str[14] = 0;					
							for (m = 8; m > 0; m--)
							{
								temp = str[13];
								temp = temp << 1;
								temp = temp | (str[m] & 1);
								str[13] = (byte)temp;
								if ((str[m] & 1) == 1) str[14]++;
							}
	
							temp = str[9] & 1;
							n = str[14] & 1;
							if(temp != n)
							{
								m_WavText[m_WavTxtLen] = 0;
								m_WavTxtLen = 0;
								break;
							}	
							
							m_WavText[m_WavTxtLen] = str[13];						
							n = str[13] & 0xFF;
							if (n == 0x7F)
							{
								m_WavText[m_WavTxtLen] = 0;
								return 1;
							}
							m_WavTxtLen++;
							m_WavText[m_WavTxtLen] = 0;
						}

						// A following spacing above 5 means no inter-frame run follows, so this
						// offset is abandoned.
						if (m_WavCont[m_SrcSize+1] > 5)
						{
							break;
						}

						while (m_SrcSize < sCount) {
							if (m_WavCont[m_SrcSize] <= 6) {
								m_SrcSize++;
							} else {
								break;
							}
						}
						// Re-anchors at the entry after the skipped run, with the same phase
						// offset as this attempt.
						m_DesSize = m_WavNumB[m_SrcSize] + gap * 3;
						m_SrcSize--;

						i = 0;	
					}
				}
			
				m_SrcSize++;
			}
		}	
		m_WavTxtLen = 0;
		System.gc();
		return 0;
		
	}
	
	


	/**
	 * Runs the first pipeline only up to sync detection and reports whether a sync preamble
	 * exists; datalength is in bytes. All buffers are released on both outcomes.
	 */
	public boolean StartBitCheck(byte wSrcData[], int datalength)
	{
		if( datalength <= 0 ) return false;

		m_WavTxtLen = 0;
		m_WavText = null;	
		m_WavText = new byte[256];
		m_DesSize = 0;
		m_SrcSize = 0;
		m_WavDataL1 = null;		
		m_WavDataL2 = null;	
		m_WavNumB = null;
		m_WavCont = null;
		
		m_SrcSize = datalength;
		readPcmSamples(wSrcData);
		// Each 5 ms pause between stages ignores an interrupt and continues.
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
		}
		applyFirFilter();
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
		}
		findPeaks();
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
		}
		filterCodeWords();
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
		}
		
		if(findSyncStart() != 0) {
			m_WavText = null;			
			m_WavDataL1 = null;		
			m_WavDataL2 = null;	
			m_WavNumB = null;
			m_WavCont = null;
			System.gc();
			return true;
		}


		m_WavText = null;
		m_WavDataL1 = null;		
		m_WavDataL2 = null;	
		m_WavNumB = null;
		m_WavCont = null;
		System.gc();
		return false;
	}


	/**
	 * Full decode with the first pipeline. If datalength is not positive, each stage returns early
	 * and the result is "".
	 */
	public String StartAna(byte wSrcData[], int datalength)
	{
		m_WavTxtLen = 0;
		m_WavText = null;
		m_DesSize = 0;
		m_SrcSize = 0;
		m_WavDataL1 = null;		
		m_WavDataL2 = null;	
		m_WavNumB = null;
		m_WavCont = null;
		m_inString = "";
		
		int play = 0; 	
		
		m_SrcSize = datalength;
		readPcmSamples(wSrcData);
		applyFirFilter();
		findPeaks();
		filterCodeWords();
			
		if(findSyncStart() != 0)
		{
			int sCount = m_SrcSize;
			int dCount = m_DesSize;
			
			m_WavText = new byte[256];
			// Tries the sampling offsets plus = 3, 6, …, 93. Each try restores the cursors,
			// because decodeBits consumes m_SrcSize and m_DesSize.
			for (play = 0; play < 31; play++)
			{				
				m_SrcSize = sCount;
				m_DesSize = dCount;
				if (decodeBits((play+1)*3) == 1) break;
			}
		}
		
		if( m_WavDataL1 != null ) {
			m_WavDataL1 = null;
		}
		if( m_WavDataL2 != null ) {
			m_WavDataL2 = null;
		}
		if( m_WavNumB != null ) {
			m_WavNumB = null;
		}
		if( m_WavCont != null ) {
			m_WavCont = null;
		}

		// play ends at most 31, so the result depends only on m_WavTxtLen, which is non-zero only
		// after a terminated decode.
		if (play < 62)
		{
			if (m_WavTxtLen != 0)
			{		
				m_inString = byteToString(m_WavText, m_WavTxtLen);
				
				m_WavText = null;
				m_WavDataL1 = null;		
				m_WavDataL2 = null;	
				m_WavNumB = null;
				m_WavCont = null;
				
				System.gc();
				return m_inString;
			}
		}

		m_WavText = null;
		m_WavDataL1 = null;		
		m_WavDataL2 = null;	
		m_WavNumB = null;
		m_WavCont = null;
		
		System.gc();
		return "";
	}


	/**
	 * Alternate decoder: no silence gate, direction-change detection and no spacing filter. It
	 * scans 12 bit periods (plus = 206, 210, …, 250), and for each one every sync candidate in
	 * turn.
	 */
	public String StartAna6(byte wSrcData[], int datalength)
	{
		m_WavTxtLen = 0;
		m_WavText  = null;
		m_DesSize = 0;
		m_SrcSize = 0;
		m_WavDataL1 = null;		
		m_WavDataL2 = null;	
		m_WavNumB = null;
		m_WavCont = null;
		m_inString = "";
		
		m_SrcSize = datalength;
		readPcmSamplesAlt(wSrcData);
		applyFirFilter();
		findDirectionChanges();
		int sCount = m_SrcSize;
		m_WavText = new byte[256];
		
		for (int plus = 206; plus < 248+6; plus += 4) {
			int syncPos = 0;
			while (syncPos < sCount)
			{
				m_SrcSize = syncPos;
				syncPos = findSyncStartAlt(sCount,plus);
				// A return of sCount means no sync candidate is left, and the while condition then
				// ends the scan for this period.
				if(syncPos >= sCount) continue;
				
				m_SrcSize = m_DesSize;
				if (decodeBitsAlt(sCount,plus) == 1) break;
			}				
			// A non-zero length remains only after a terminated decode, so the period scan stops
			// at the first success.
			if (m_WavTxtLen > 0) break;
		}
		
		if( m_WavDataL1 != null ) {
			m_WavDataL1 = null;
		}
		if( m_WavDataL2 != null ) {
			m_WavDataL2 = null;
		}
		if( m_WavNumB != null ) {
			m_WavNumB = null;
		}
		if( m_WavCont != null ) {
			m_WavCont = null;
		}

		if (m_WavTxtLen == 0)
		{
			m_WavText = null;
			m_WavDataL1 = null;		
			m_WavDataL2 = null;	
			m_WavNumB = null;
			m_WavCont = null;
			
			System.gc();
			return "";
		}
		
		m_inString = byteToString(m_WavText, m_WavTxtLen);

		m_WavText = null;
		m_WavDataL1 = null;		
		m_WavDataL2 = null;	
		m_WavNumB = null;
		m_WavCont = null;
		
		System.gc();
		return m_inString;
	}

	/**
	 * Takes the first http(s) URL in inString and returns "" if there is none. QR mode adds a
	 * "par=" parameter and appends one encoded value, built from baseUrl, the 12-char timestamp
	 * and the 36-char UUID. Other modes encode the fixed prefix plus baseUrl as ext and the
	 * timestamp plus UUID as par.
	 */
	public String barcode(String inString, String baseUrl, int convMode) {


		m_inString = extract(GREEDY_URL_MATCH_PATTERN, inString);
		if( !m_inString.equals("") ) {

			if( convMode == CONVMODE_QR ) {
				if (!extract(QUESTION_MATCH_PATTERN, m_inString).equals("")) {
					if (m_inString.substring(m_inString.length() - 1, m_inString.length()).equals("?") == true) {
						m_inString = m_inString + "par=";
					} else {
						m_inString = m_inString + "&par=";
					}
				} else {
					m_inString = m_inString + "?par=";
				}
			}

			UUID uuid = UUID.randomUUID();
			if (uuid == null) return null;

			if( convMode == CONVMODE_QR ) {

				m_adString = String.format("%s%s%s", baseUrl, GetDateTimeStr(), uuid.toString());
				m_outString = makeUrl(m_inString, m_adString);

			} else {

				// The timestamp and UUID strings make a 48-char value, which encodes to 65
				// symbols.
				m_adString = String.format("%s%s", GetDateTimeStr(), uuid.toString());
				m_outString = makeUrl(m_inString, "ZZZZZZZZZZZZZZZZFFFF" + baseUrl, m_adString);

			}
			return m_outString;
		}

		return "";
	}

}
