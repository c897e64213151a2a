/*
 * Checks testdemo's keyword filter and charset guess directly, then runs its send path against the
 * SmsPlatform script in a separate JVM, whose URL goes into sms.url, reading results from captured
 * System.out.
 */
package zx.com.sms.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class testdemoTest {

	@Test
	public void filterReturnsMatchedKeywords() {
		assertEquals("赌博诈骗", testdemo.filter("不要赌博和诈骗", Arrays.asList("赌博", "诈骗")));
		assertEquals("", testdemo.filter("ab", Arrays.asList("bcd")));
	}

	@Test
	public void getEncodingGuessesCharset() {
		assertEquals("GBK", testdemo.getEncoding("中文"));
		assertEquals("ISO-8859-1", testdemo.getEncoding("ÿ"));
		assertEquals("UTF-8", testdemo.getEncoding("한"));
		assertEquals("", testdemo.getEncoding("\uD800"));
	}

	// 启动短信平台替身，跑一次 send()，返回程序的输出
	private String sendThroughPlatform(String password) throws Exception {
		// Port 0 lets the server take a free port; its first printed line carries the real one.
		Process platform = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"stubs/SmsPlatform.java", "0", "YOUR_ACCOUNT", password, "YOUR_SDK_ID", "YOUR_SDK_PASSWORD").start();
		PrintStream stdout = System.out;
		try {
			// readLine blocks until that line appears, so the server listens before the send
			// starts.
			String line = new BufferedReader(new InputStreamReader(platform.getInputStream())).readLine();
			System.setProperty("sms.url", line.substring(line.indexOf("http")));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Captured and decoded as UTF-8 so Chinese output compares correctly.
			System.setOut(new PrintStream(out, true, "UTF-8"));
			new testdemo(1).run();
			return out.toString("UTF-8");
		} finally {
			System.setOut(stdout);
			platform.destroy();
		}
	}

	@Test
	public void sendPrintsBatchNumberOrErrorCode() throws Exception {
		// The platform answers a millisecond timestamp, hence at least ten digits.
		assertTrue(sendThroughPlatform("YOUR_PASSWORD").matches("(?s).*成功：\\d{10,}.*"));
		// A wrong password makes the platform answer -1 before any other check.
		String failed = sendThroughPlatform("OTHER");
		assertTrue(failed.contains("失败错误码：-1") && !failed.contains("成功"));
	}
}
