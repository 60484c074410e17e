/*
 * Runs each data-preparation task and reads back the XML files it wrote. The checks confirm that
 * answer and input files line up weibo by weibo, and that the input files carry no answers.
 */
package ie.telrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ie.util.XmlDealer;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.junit.Test;

public class TaskTest {

	// 任务1输入：保留微博编号和正文，去掉转发者
	@Test
	public void task1DropsEmployees() {
		Task1.main(new String[0]);
		// This answer file is the one Task1 writes, and the assertions below rely on the same
		// order in both files.
		List<Element> answer = XmlDealer.parseFile("data/task1_output.xml").selectNodes("//weibo");
		Document input = XmlDealer.parseFile("data/task1_input.xml");
		List<Element> weibos = input.selectNodes("//weibo");
		assertEquals(answer.size(), weibos.size());
		for (int i = 0; i < weibos.size(); i++) {
			assertEquals(answer.get(i).attributeValue("id"), weibos.get(i).attributeValue("id"));
			assertEquals(answer.get(i).getTextTrim(), weibos.get(i).getTextTrim());
		}
		// An empty employee selection shows that no retweeter answers leak into the input.
		assertTrue(input.selectNodes("//employee").isEmpty());
	}

	// 任务2答案从1编号，标签1、0、其他对应极性1、-1、0；输入去掉极性
	@Test
	public void task2MapsLabels() {
		Task2.main(new String[0]);
		List<Element> reviews = XmlDealer.parseFile("data/test.label.cn.txt").selectNodes("//review");
		List<Element> answer = XmlDealer.parseFile("data/task2_output_cn.xml").selectNodes("//weibo");
		List<Element> input = XmlDealer.parseFile("data/task2_input_cn.xml").selectNodes("//weibo");
		// The expected polarity of each of the four reviews, in file order.
		String[] polarity = { "1", "-1", "0", "1" };
		assertEquals(polarity.length, answer.size());
		assertEquals(polarity.length, input.size());
		for (int i = 0; i < answer.size(); i++) {
			assertEquals(i + 1 + "", answer.get(i).attributeValue("id"));
			assertEquals(polarity[i], answer.get(i).attributeValue("polarity"));
			// Review text is trimmed while answer text is not, so Task2 must store already-trimmed
			// text.
			assertEquals(reviews.get(i).getTextTrim(), answer.get(i).getText());
			assertEquals(i + 1 + "", input.get(i).attributeValue("id"));
			assertNull(input.get(i).attributeValue("polarity"));
			assertEquals(reviews.get(i).getTextTrim(), input.get(i).getText());
		}
	}
}
