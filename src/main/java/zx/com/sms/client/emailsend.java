/*
 * Sends one UTF-8 plain-text message to a single recipient through JavaMail, with the session
 * built from all JVM system properties.
 */
package zx.com.sms.client;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class emailsend {

	// 发送报警邮件：主机、端口、发件人取系统属性 mail.smtp.host、mail.smtp.port、mail.from
	public void SendEmail(String subject, String content, String to) throws Exception {
		MimeMessage msg = new MimeMessage(Session.getInstance(System.getProperties()));
		// With no argument the sender comes from the session's mail.from property.
		msg.setFrom();
		msg.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
		msg.setSubject(subject, "UTF-8");
		msg.setText(content, "UTF-8");
		Transport.send(msg);
	}
}
