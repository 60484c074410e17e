/*
 * Converts the labelled review file into the Chinese task 2 answer file, giving each weibo a
 * sequential id and a polarity. It then strips polarity from the same document and saves it as the
 * input file, so both files share ids.
 */
package ie.telrivel;

import ie.util.XmlDealer;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

public class Task2 {
	
	// 生成任务2输入数据
	public static void main(String[] args) {
		// 输入是附带极性判别评测结果的标准答案
		String input = "data/test.label.cn.txt";
		Document dom = XmlDealer.parseFile(input);
		
		Document w = XmlDealer.newDocument();
		
		// 输出是要进行极性判别的微博数据，把微博极性从标准结果删除即可
		String output_1 = "data/task2_output_cn.xml";
		String output_2 = "data/task2_input_cn.xml";
		
		Element root = w.addElement("weibos");
		
		List<Element> weibos = dom.selectNodes("//review");
		// Ids start at 1 in document order. This is what lets evaluation match input weibos to
		// answer weibos.
		int id = 1;
		for (Element weibo : weibos) {
			Element wb = root.addElement("weibo");
			wb.addAttribute("id", id + "");
			// Label "1" becomes polarity "1", "0" becomes "-1", and any other label becomes "0".
			if(weibo.attributeValue("label").equals("1"))
				wb.addAttribute("polarity", "1");
			else if(weibo.attributeValue("label").equals("0"))
				wb.addAttribute("polarity", "-1");
			else
				wb.addAttribute("polarity", "0");
				
			wb.setText(weibo.getTextTrim());
			id++;
		}
		XmlDealer.saveFile(w, output_1);
		
		// The answer file must be saved before this step, because removing polarity changes the
		// same document.
		weibos = w.selectNodes("//weibo");
		for (Element weibo : weibos) {
			weibo.remove(weibo.attribute("polarity"));
		}
		
		XmlDealer.saveFile(w, output_2);
	}
}
