/*
 * Builds one URL-encoded form per call from the stored account and password, the SDK credentials,
 * the batch arrays and five option fields, POSTs it as UTF-8 to the address in system property
 * sms.url (a localhost default otherwise), and returns the trimmed response body.
 */
package zx.com.sms.client;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class Client {

	private String account;
	private String password;

	public Client(String account, String password) {
		this.account = account;
		this.password = password;
	}

	// 发送个性化短信：mobiles、contents、serials 按下标一一对应；返回平台应答（批次号或错误码）
	public String sendSMSEX2(String sdkId, String sdkPassword, String[] mobiles, String[] contents, String[] serials,
			String option1, String option2, String option3, String option4, String option5) throws Exception {
		StringBuilder form = new StringBuilder();
		add(form, "account", account);
		add(form, "password", password);
		add(form, "sdkId", sdkId);
		add(form, "sdkPassword", sdkPassword);
		// Each entry becomes its own repeated field, so mobile i pairs with content i only by
		// order; a null array throws NullPointerException.
		for (String s : mobiles) add(form, "mobile", s);
		for (String s : contents) add(form, "content", s);
		for (String s : serials) add(form, "serial", s);
		add(form, "option1", option1);
		add(form, "option2", option2);
		add(form, "option3", option3);
		add(form, "option4", option4);
		add(form, "option5", option5);
		// The property is read on each call, so setting sms.url beforehand redirects the next
		// send.
		HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("sms.url", "http://localhost:8080/sms")).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(form.toString().getBytes("UTF-8"));
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// HttpURLConnection throws IOException here for a status of 400 or above.
		try (InputStream in = conn.getInputStream()) {
			byte[] buf = new byte[1024];
			for (int n; (n = in.read(buf)) > 0;) body.write(buf, 0, n);
		}
		return body.toString("UTF-8").trim();
	}

	private static void add(StringBuilder form, String name, String value) throws Exception {
		// Puts "&" before every pair but the first: value "a b" under name mobile after
		// "account=x" gives "account=x&mobile=a+b".
		form.append(form.length() == 0 ? "" : "&").append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
	}
}
