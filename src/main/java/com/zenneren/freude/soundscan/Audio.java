/*
 * Records 16-bit mono PCM at 44100 Hz and stages it in two buffers. A handler thread reads the
 * AudioRecord into the large linear m_ReadMainBuffer, advancing m_MainOffset and re-posting its
 * own message until m_StopFlg is set. ReadBuffer, called from outside, moves fixed 7350-byte
 * blocks from m_MainOldOffset into the AudioBuff ring, where GetBuffer hands them out. Start must
 * succeed before the unguarded ring accessors are used, and StartRec restarts the whole chain from
 * zeroed offsets.
 */
package com.zenneren.freude.soundscan;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.Arrays;
import java.util.Timer;

public class Audio implements AudioRecord.OnRecordPositionUpdateListener {

  public final static long TIMER_REC = (long)1000 * 4; // 4sec

  /**
   * Size of each ring slot and the step ReadBuffer advances by; at 2 bytes per sample, 7350 bytes
   * is 3675 samples, about 83 ms at 44100 Hz.
   */
  private final static int MAX_READ_BUFF = 7350;

  /**
   * The main buffer holds this many m_AudioBuffSize units; both the reader and ReadBuffer wrap to
   * 0 before passing that end.
   */
  private final static  int MAX_MAIN_Q_COUNT	   =	100; // MAX_Q_COUNT_BUFFER数

  private final static int SOUND_RATE = 44100;

  boolean	m_isRecoding	= true;

  int		m_AudioBuffSize, m_DevAudioBuffSize;
  private final HandlerThread handlerThread;

  Timer m_Timer = null;

  AudioBuff	m_csAudiobuf	= null;

  byte m_TempBuffer[]	= new byte[MAX_READ_BUFF];// 録音バッファサイズ

  int		m_TmpOffset	= 0;
  int		m_TmpSize	= 0;

  // スレッド用
  volatile boolean		m_ThreadLoop	= true;
  byte[]				m_ReadMainBuffer=null;		//録音されているバッファ
  int					m_MainOffset	=0;
  int					m_MainOldOffset	=0;
  /**
   * Set to 1 by Stop and Release; the handler checks it in its loop and before re-posting, which
   * is how reading ends.
   */
  volatile int    m_StopFlg   =0;
  // 録音デバイス
  int  m_RecordingDevice  =MediaRecorder.AudioSource.MIC;

  public int m_Stat = 0;

  /**
   * Fixed ring of 26 byte slots with per-slot lengths; when the writer catches the reader the
   * oldest block is dropped, so at most 25 unread blocks are kept.
   */
  public class AudioBuff{
    private static final	int	MAX_BUFFER_COUNT =26; // バッファの数

    private int	m_Rp	= 0 ;
    private int	m_Wp	= 0 ;
    private int	m_BlockSize[]	= new int[MAX_BUFFER_COUNT]	; // 各バッファのサイズ(録音した)
    private int	m_NoWrite[]		= new int[MAX_BUFFER_COUNT]	; // 各バッファの書き込み禁止フラグ
    private int size =0;


    private byte	m_Buffer[][] ;

    public int	GetReadPtr()												{ return	m_Rp; } // Read ポインタ
    public int	GetWritePtr()												{ return	m_Wp; } // Write ポインタ
    public void SetReadPtr(int rp)										{ m_Rp = rp; } // Read ポインタ
    public void SetWritePtr(int wp)										{ m_Wp = wp; } // Write ポインタ
    public int  GetQueMax()		{ return	AudioBuff.MAX_BUFFER_COUNT;  }								// 作られているバッファの数
    public int  GetBufferSize(int inex)						{ return	m_BlockSize[inex];}		    // 特定のバッファのサイズ
    public void SetWriteNoWriteFlg(int index)			{ m_NoWrite[index] =1;} 				// 書き込み禁止フラグ設定
    public void SetWriteNoWriteFlgOff(int index)	{ m_NoWrite[index] =0;} 				// 書き込み禁止フラグ解除
    /**
     * The no-write flags are only set, cleared and counted here; SetBuffer does not consult them.
     */
    public int GetNoWriteCount(){ int count =0; for(int i =0;i <AudioBuff.MAX_BUFFER_COUNT;i ++) { if(m_NoWrite[i] ==1)count ++; } return	count; }

    /**
     * Allocates every slot at m_size bytes and clears lengths and flags; it must run before any
     * SetBuffer, and a later write longer than m_size fails in System.arraycopy.
     */
    public void SetBufferSize(int m_size) {
      m_Buffer	= new byte[AudioBuff.MAX_BUFFER_COUNT][m_size] ;

      for	(int i=0; i<AudioBuff.MAX_BUFFER_COUNT ; i++)
      {
        m_BlockSize[i]	= 0 ;
        m_NoWrite[i]	= 0 ;
      }

    }  //-----------------------------------------------------------------------------

    /**
     * Splits iLen bytes into ceil(iLen / MaxSize) slots, the last holding the remainder: 7350
     * bytes with MaxSize 3000 gives blocks of 3000, 3000 and 1350. It returns 0 whatever was
     * stored.
     */
    public int SetBuffer(byte[]buff, int iLen,int MaxSize)
    {
      if	(iLen ==0)return 0 ;

      int totalBytes =0; int  aSize =MaxSize;
      double num = iLen;

      double div = aSize;

      int blockCount = (int) Math.ceil(num / div);

      for (int i = 0; i < blockCount; i++) {
        int nowSize = aSize;
        // 最後のブロックは残りのサイズ
        if(i +1 == blockCount){
          nowSize = iLen - (aSize * i);
        }
        byte[] newBuf = new byte[nowSize];

        System.arraycopy(buff, totalBytes, newBuf, 0, newBuf.length);

        totalBytes += this.SetBuffer(newBuf, newBuf.length);
      }

      return 0;
    }

    public int SetBuffer(byte[]buff,int iLen)
    {
      m_BlockSize[m_Wp] = iLen;
      System.arraycopy(buff, 0, m_Buffer[m_Wp], 0, iLen);

      m_Wp =( m_Wp +1)% AudioBuff.MAX_BUFFER_COUNT ;
      // 追いついたら最も古いバッファを捨てる
      if	(m_Wp ==m_Rp) m_Rp =( m_Rp +1)% AudioBuff.MAX_BUFFER_COUNT ;
      return iLen;
    }  //-----------------------------------------------------------------------------

    /**
     * Copies the slot at the read pointer, cut to buff.length, and advances the pointer even when
     * cut, so the rest of that block is not returned later.
     */
    public int GetBuffer(byte[]buff)
    {
      size =0;
      if	(m_BlockSize[m_Rp] <= buff.length)
      {
        size =m_BlockSize[m_Rp] ;
      }
      else
      {
        size =buff.length ;
      }


      System.arraycopy(m_Buffer[m_Rp], 0, buff, 0, size);
      m_Rp =( m_Rp +1)% AudioBuff.MAX_BUFFER_COUNT ;
      return size ;
    }  //-----------------------------------------------------------------------------

  }


  @Override
  public void onMarkerReached(AudioRecord recorder) {
  }

  @Override
  public void onPeriodicNotification(AudioRecord recorder) {
  }

  // 録音
  AudioRecord m_AudioRecord = null;

  private Handler m_AudioHandler;
  /**
   * The HandlerThread keeps blocking reads off the caller's thread; each message reads up to
   * m_DevAudioBuffSize bytes and then posts the next one.
   */
  public Audio(int device) {
    m_RecordingDevice = device;
    this.handlerThread = new HandlerThread("handler");
    this.handlerThread.start();
    m_AudioHandler = new Handler(this.handlerThread.getLooper()) {
      public void handleMessage(Message msg) {
        int	readBuffSize	= m_DevAudioBuffSize ;
        // Release/StartRecが別スレッドでnullにしても、このメッセージでは同じ録音から読む
        AudioRecord record = m_AudioRecord;
        if (record == null) return;
        while	(m_ThreadLoop && m_StopFlg !=1)
        {
          int	startOffset	= m_MainOffset ;
          // 未読み出し分が溜まりすぎたらリセット
          if (m_MainOldOffset < m_MainOffset) {
            // If the reader is 382200 bytes (52 blocks) ahead of ReadBuffer, the backlog is
            // discarded: offsets, ring pointers and the main buffer are all cleared.
            if (m_MainOffset - m_MainOldOffset >= MAX_READ_BUFF * 52) {
              m_MainOffset = 0;
              m_MainOldOffset = 0;
              BufferReSet();
              startOffset = 0;
            }
          }
          // Wraps before a read could run past the end: with m_AudioBuffSize 21504 the buffer is
          // 2150400 bytes, so once m_MainOffset exceeds 2128896 the next read restarts at 0 after
          // a full reset.
          if	(m_MainOffset +m_AudioBuffSize >m_AudioBuffSize *MAX_MAIN_Q_COUNT)
          {
            m_MainOffset	= 0 ;
            m_MainOldOffset	= 0 ;
            BufferReSet();
            startOffset = 0;
          }

          // A read may return fewer bytes than asked; the loop keeps reading until this message's
          // quota of m_DevAudioBuffSize bytes is met.
          int readBytes = record.read(m_ReadMainBuffer, m_MainOffset, readBuffSize);
          if (readBytes < 0) return;		// 止められた・解放された録音（エラー）：StartRecが読み直す
          m_MainOffset	+= readBytes ; 		// バッファポインタを進める
          readBuffSize -=readBytes ;

          if	(m_MainOffset - startOffset >= m_AudioBuffSize
            || readBuffSize <=0)
          {
            break ;
          }
        }
        // Re-posting keeps reading continuous; a negative read or a null record returns earlier
        // and ends the chain until StartRec posts again.
        if(m_StopFlg != 1 ) {sendEmptyMessage(0); }

      }
    };

  }

  /**
   * These getters and the other unguarded delegates assume Start has succeeded; before that
   * m_csAudiobuf is null.
   */
  public int GetReadPtr() { return	m_csAudiobuf.GetReadPtr(); } // Read ポインタ
  public int GetWritePtr() { return	m_csAudiobuf.GetWritePtr(); } // Write ポインタ
  public void SetReadPtr(int rp) {	if(m_csAudiobuf !=null )m_csAudiobuf.SetReadPtr(rp); } // Read ポインタ
  public void SetWritePtr(int wp) {	if(m_csAudiobuf !=null )m_csAudiobuf.SetWritePtr(wp); } // Write ポインタ
  public int GetQueMax() {	return	m_csAudiobuf.GetQueMax(); }							// 作られているバッファの数
  public int GetBufferSize(int inex) {	return	m_csAudiobuf.GetBufferSize(inex);}		    // 特定のバッファのサイズ
  public int GetBuffer(byte[] buff) {	return	m_csAudiobuf.GetBuffer(buff); }
  public void SetWriteNoWriteFlg(int index) {	m_csAudiobuf.SetWriteNoWriteFlg(index);} 				// 書き込み禁止フラグ設定
  public void SetWriteNoWriteFlgOff(int index) {	m_csAudiobuf.SetWriteNoWriteFlgOff(index);} 				// 書き込み禁止フラグ解除
  public int GetNoWriteCount() { return	m_csAudiobuf.GetNoWriteCount();}			// 書き込み禁止のバッファ数

 public boolean	Start()
  { try {

        m_ThreadLoop	= false; // end flag clear
        // Doubles the platform minimum; getMinBufferSize returns a negative error code for an
        // unsupported format, which is caught just below.
        m_AudioBuffSize = AudioRecord.getMinBufferSize(SOUND_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;

        if (m_AudioBuffSize < 0) return false; // device fault
        m_DevAudioBuffSize = m_AudioBuffSize;
        // Raises the size to the next multiple of the device size above 14700 bytes: with a device
        // size of 7168, (14700 / 7168 + 1) * 7168 = 3 * 7168 = 21504.
        if (m_AudioBuffSize < MAX_READ_BUFF * 2) {
          m_AudioBuffSize =
            (MAX_READ_BUFF * 2 / m_DevAudioBuffSize + 1) * m_DevAudioBuffSize;
        }

        // client read buffer
        if (m_ReadMainBuffer == null) {
          // Allocated once and reused by later Starts, so it keeps the size computed at its first
          // allocation.
          try {
            m_ReadMainBuffer = new byte[m_AudioBuffSize * MAX_MAIN_Q_COUNT];
          } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return false;
          }
        }

        m_AudioRecord =
          new AudioRecord(m_RecordingDevice,

            SOUND_RATE,

            AudioFormat.CHANNEL_IN_MONO,

            AudioFormat.ENCODING_PCM_16BIT,

            m_AudioBuffSize);

        if (m_AudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
          m_AudioRecord.release();
          m_AudioRecord = null;
          return false;
        }
        m_csAudiobuf = new AudioBuff();
        m_csAudiobuf.SetBufferSize(MAX_READ_BUFF);

        m_AudioRecord.startRecording();

        // The thread only resets offsets and posts the first handler message; the reading itself
        // runs on the handler thread.
        ExAudioThread thread = new ExAudioThread();
        m_ThreadLoop = true;
        thread.start();
        return true;
      }
    catch (Exception e)
    { e.printStackTrace();
      if (m_AudioRecord != null) {
        m_AudioRecord.release();
        m_AudioRecord = null;
      }
      return false;

    }
  }

  /**
   * Stops and frees the recorder; the handler holds its own reference, so its loop ends on the
   * negative count a read then returns.
   */
  public void Release()
  {
    m_StopFlg		=1;
    if (m_AudioRecord != null && m_AudioRecord.getState() == AudioRecord.STATE_INITIALIZED) { // starting
      m_AudioRecord.stop();
      m_AudioRecord.release(); // release system resource
      m_AudioRecord = null;
    }

    m_ThreadLoop  = false;
  }

  class ExAudioThread extends	Thread
  {

    public void run()
    {
      // スレッド開始
      m_StopFlg		=0;
      m_MainOffset	=0;
      m_MainOldOffset =0;
      m_ThreadLoop	= true;

      m_AudioHandler.sendEmptyMessage(0);
    }

  }

  /**
   * Clears buffers, tears down and re-creates the recorder, then zeroes pointers and posts a read
   * message; if Start fails, the handler finds a null record and returns.
   */
  public void StartRec()
  {
    BufferReSet();

    Release();
    Start(); // reset record buffer
    m_TmpOffset	= 0 ;                     // clear temp

    if(m_csAudiobuf !=null ) {
      m_csAudiobuf.SetReadPtr(0);  // バッファポインタリセット
      m_csAudiobuf.SetWritePtr(0);
    }
    m_MainOffset	=0;
    m_StopFlg		=0;
    m_MainOffset	=0;
    m_ThreadLoop	= true;
    m_AudioHandler.sendEmptyMessage(0);
  }
  
  /**
   * Zero-fills the whole main buffer only when the ring exists; the offsets are cleared either
   * way.
   */
  public void BufferReSet()
  {
    if(m_csAudiobuf	!=null )
    {
      m_csAudiobuf.SetReadPtr(0);  // バッファポインタリセット
      m_csAudiobuf.SetWritePtr(0);

      Arrays.fill(m_ReadMainBuffer,0,m_ReadMainBuffer.length ,(byte)(0));
    }

    m_MainOffset	=0;
    m_MainOldOffset	=0;
  }

  /**
   * Stops recording without releasing the recorder, and only if the ring exists; Release or
   * StartRec frees it afterwards.
   */
  public void	Stop()
  {
    m_StopFlg		=1;
    m_ThreadLoop	= false ;
    if	(m_csAudiobuf	!=null )
    {
      if (m_AudioRecord != null && m_AudioRecord.getState() == AudioRecord.STATE_INITIALIZED) { // starting
        m_AudioRecord.stop();
      }
    }
  }

  // 録音バッファから1ブロック分をリングバッファへ移す
  public void ReadBuffer()
  {
    try {
      // Copies a full block from m_MainOldOffset however far m_MainOffset has got, then zeroes
      // that span so it reads as silence if it is copied again before the reader rewrites it.
      System.arraycopy(m_ReadMainBuffer, m_MainOldOffset, m_TempBuffer, 0, m_TempBuffer.length);
      m_csAudiobuf.SetBuffer(m_TempBuffer, MAX_READ_BUFF);

      Arrays.fill(m_ReadMainBuffer, m_MainOldOffset, (m_MainOldOffset + m_TempBuffer.length), (byte) 0);

      m_MainOldOffset += MAX_READ_BUFF;
      if (m_MainOldOffset + m_AudioBuffSize > m_AudioBuffSize * MAX_MAIN_Q_COUNT) {
        m_MainOldOffset = 0;
      }
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
}
