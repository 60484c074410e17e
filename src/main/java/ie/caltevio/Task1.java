/*
 * Scores a task 1 submission against the fixed answer file. For each submitted weibo, it finds the
 * answer weibo with the same id and maps each answer employee name to its "from" value. It then
 * counts a submitted employee as exactly correct when its from equals that value. It counts it as
 * fuzzily correct when either value contains the other. Both counts feed the printed precision,
 * recall and F-value.
 */
package ie.caltevio;

import ie.util.XmlDealer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

public class Task1 {

	// 任务1答案路径
	private static final String answer = "data/task1_output.xml";

	// 计算精确匹配和模糊匹配指标
	// 精确匹配试只有转发者名称和转发判别结果都正确才认为正确
	// 模糊匹配时只要转发判别结果正确即可
	public static void evaluate(String input) {
		int sys = 0; // 系统平台结果中含有的转发人数
		int predict = 0; // 输入答案中含有的转发人数
		int correct = 0; // 输入答案中正确的转发人数
		int fuzzyCorrect = 0; // 模糊匹配中正确的转发人数

		// 答案
		Document idom = XmlDealer.parseFile(input);
		// 系统输出
		Document adom = XmlDealer.parseFile(answer);
		// 答案中的全部转发人数，漏交的微博也计入
		sys = adom.selectNodes("//weibo/employee").size();

		// 系统平台转发评测结果集
		Map<String, String> relations = new HashMap<String, String>();

		// Each submitted weibo id is expected to appear in the answer file; tmp is used without a
		// check.
		List<Element> weibos = idom.selectNodes("//weibo");
		for (Element weibo : weibos) {
			// 系统标准结果
			Element tmp = (Element) adom.selectSingleNode("//weibo[@id='"
					+ weibo.attributeValue("id") + "']");
			// The map is reset for each weibo, so a name can only match within its own weibo.
			relations.clear();
			List<Element> empls = tmp.elements("employee");
			for (Element empl : empls) {
				// 放入结果集
				relations.put(empl.attributeValue("name"),
						empl.attributeValue("from"));
			}

			List<Element> templs = weibo.elements("employee");
			for (Element templ : templs) {
				String name = templ.attributeValue("name");
				String from = templ.attributeValue("from");
				// Every submitted employee counts as a prediction, including names absent from the
				// answer, which can never be correct.
				predict++;

				if (relations.containsKey(name)) {
					// 转发判别结果
					String pc = relations.get(name);
					// 精确评测正确情况
					if (pc.equals(from)) {
						correct++;
						fuzzyCorrect++;
					}
					// 模糊评测正确情况
					else if (pc.contains(from) || from.contains(pc)) {
						// Substring match in either direction, e.g. "abc" against "ab".
						fuzzyCorrect++;
					}
				}
			}
		}

		// 输出评测结果
		System.out.println("answer: " + sys);
		System.out.println("predict: " + predict);
		System.out.println("correct: " + correct);
		// If predict is 0, 0/0 in double arithmetic gives NaN.
		System.out.println("exact precision: " + (correct * 1.0d / predict));
		System.out.println("exact recall: " + (correct * 1.0d / sys));
		// 2*correct/(sys+predict) equals the harmonic mean of precision and recall. For example,
		// sys=10, predict=8 and correct=6 give P=0.75, R=0.6 and F=12/18≈0.667.
		System.out
				.println("exact F-value: " + 2 * (correct * 1.0d / (sys + predict)));
		System.out.println("fuzzy: " + fuzzyCorrect);
		System.out.println("fuzzy precision: " + ( fuzzyCorrect * 1.0d / predict));
		System.out.println("fuzzy recall: " + ( fuzzyCorrect * 1.0d / sys));
		System.out
				.println("fuzzy F-value: " + 2 * ( fuzzyCorrect * 1.0d / (sys + predict)));		
	}
}
