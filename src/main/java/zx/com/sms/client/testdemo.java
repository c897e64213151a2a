package zx.com.sms.client;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class testdemo extends Thread{
	
	static int randnum=10;
	int number=0;
	public testdemo(int number){
		this.number=number;
		System.out.println("创建线程 "+number);
		
	}
	public void run(){
		send();
		
	}
	private void send1(){
		while(true){
			System.out.println("创建线程 "+number);
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
	}
	private void send2(){
		while(true){
			
				System.out.println("线程 "+number);
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
		}
		
	}
	private void send(){
		String channelres = "";
		String result = "";
		String contents = "15:30";
		emailsend es = new emailsend();
		try {
			Client zx1 = new Client("YOUR_ACCOUNT",
					"YOUR_PASSWORD");
			System.out.println("date1:"+System.currentTimeMillis());
			boolean isSending = true;
			for(int j=0;j<1;j++){
				contents = "内容1,内容2";
				result = zx1.sendSMSEX2(
						"YOUR_SDK_ID", "YOUR_SDK_PASSWORD",
						"13800000000,13800000000".split(","), contents.split(","), "1234,1235".split(","), "1", "",
						"0", "", "6");
				
				
				
				System.out.println("返回："+result);
				
					// A result other than "0" that is shorter than 10 characters is treated as an
					// error code. Any longer result counts as success.
					if(!result.equals("0")&&result.length()<10){
						isSending = false;
						Thread.sleep(1000);
						
						System.out.println("失败错误码："+result+" 时间："+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
						
					}else{
						isSending = false;
						System.out.println("成功："+result);
					}
			}
			System.out.println("date2:"+System.currentTimeMillis()+"=============");
		} catch (Exception e) {
			// 发送异常按平台错误码 -100 报警
			channelres = "-100";
			try {
				if(channelres.equals("-100")){
					es.SendEmail("平台错误码：异常=======-100 时间", result, "user@mail.example");
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		}
	}

	// 构造Map
	private static Map<Character, List<String>> wordListToMap(List<String> keywords) {
		Map<Character, List<String>> result = new HashMap<Character, List<String>>();
		for (String keyword : keywords) {
			List<String> list = null;
			// An empty keyword throws StringIndexOutOfBoundsException here.
			char key = keyword.charAt(0);
			if (result.get(key) != null) {
				list = result.get(key);
			} else {
				list = new ArrayList<String>();
				result.put(key, list);
			}
			list.add(keyword);

		}
		return result;
	}

	// 过滤
	public static String filter(String strings, List<String> keywordslist) {
		Map<Character, List<String>> keywords = wordListToMap(keywordslist);
		StringBuilder result = new StringBuilder();
		StringBuilder key = new StringBuilder();
		for (int y = 0; y < strings.length(); y++) {
			char c = strings.charAt(y);
			if (keywords.containsKey(c)) {
				String find = null;
				List<String> sensitives = keywords.get(c);
				// The first keyword in list order that matches wins, not the longest one.
				for (String s : sensitives) {
					// When the keyword is longer than the text left from y, this takes the empty
					// substring, which never equals a non-empty keyword, so there is no
					// out-of-range error.
					String source = strings.substring(y, s.length() > strings.length() - y ? y : y + s.length());
					if (s.equals(source)) {
						find = s;
						break;
					}
				}
				if (find != null) {
					result.append("***");
					key.append(find);
					// Jumps past the matched characters; the loop's y++ adds the last step. For
					// example, with "bc" found at y=1 in "abcd", y becomes 2 and then 3.
					y += find.length() - 1;
				} else {
					result.append(c);
				}
			} else {
				result.append(c);
			}
		}
		// Returns the matched keywords joined with no separator.
		return key.toString();
	}

	/**
	 * Returns the first charset in the order GBK, ISO-8859-1, UTF-8, GB2312 that encodes and
	 * decodes str back unchanged. Returns "" when none of them does.
	 */
	public static String getEncoding(String str) {  
		  String encode = "GBK";
		  try {
		     if (str.equals(new String(str.getBytes(encode), encode))) {  
		          return encode;  
		      }  
		  } catch (Exception exception) {  
		         
		  }
		  encode = "ISO-8859-1";
		  try {
		     if (str.equals(new String(str.getBytes(encode), encode))) {  
		          return encode;  
		      }  
		  } catch (Exception exception) {  
		         
		  }   
		  encode = "UTF-8";  
		  try {  
		      if (str.equals(new String(str.getBytes(encode), encode))) {  
		          return encode;  
		      }  
		  } catch (Exception exception) {  
		         
		  } 
		  encode = "GB2312";
		  try {
		      if (!str.equals(new String(str.getBytes(encode), encode))) {
		          return "";       
		      }
		  } catch (Exception exception) {
		      return "";       
		  }
		  return encode;
		  }
	
	
	public static void main(String[] args) {
		for(int i=0;i<1;i++){
			new testdemo(i+1).start();
			
		}
		
		
	}

}
