/*
 * Builds the task 1 input file from the task 1 answer file. It removes each weibo's employee
 * children, trims the weibo's text, and saves the result.
 */
package ie.telrivel;

import ie.util.XmlDealer;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

public class Task1 {
	
	// 生成任务1输入数据
	public static void main(String[] args) {
		// 输入是附带转发评测结果的标准答案
		String input = "data/task1_output.xml";
		Document dom = XmlDealer.parseFile(input);
		
		// 输出是要进行转发判别的微博数据，把转发者从标准结果删除即可
		String output = "data/task1_input.xml";

		List<Element> weibos = dom.selectNodes("//weibo");
		for (Element weibo : weibos) {
			List<Element> empls = weibo.elements("employee");
			for (Element empl : empls) {
				// 删除标准结果
				weibo.remove(empl);
			}
			// Rewrites the content as the trimmed text, dropping whitespace left around the
			// removed children.
			weibo.setText(weibo.getTextTrim());
		}
		XmlDealer.saveFile(dom, output);
	}
}
