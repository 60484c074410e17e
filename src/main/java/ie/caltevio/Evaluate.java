/*
 * Parses the command-line flags with Apache Commons CLI and passes the -f file name to the task 1
 * or task 2 evaluator. The -e flag picks the English answer set for task 2. If -h is given, or a
 * task flag or -f is missing, it prints usage instead.
 */
package ie.caltevio;

import org.apache.commons.cli.BasicParser;
import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class Evaluate {
	// 评测入口，参数有：
	// -1 表示评测任务1
	// -2 表示评测任务2
	// -e 表示评测英文版任务2，评测中文版任务2时不加此项
	// -f <filename> 表示评测文件名
	public static void main(String[] args) throws ParseException {
		CommandLineParser parser = new BasicParser();

		// 评测参数
		Options opts = new Options();
		opts.addOption("1", false, "for task 1");
		opts.addOption("2", false,
				"for task 2, default is chinese, you can use -e to specify english");
		opts.addOption("e", false, "specify task 2 to english");
		opts.addOption("f", true, "input file name");
		opts.addOption("h", "for help");

		// 参数设置
		CommandLine cli = parser.parse(opts, args);
		String file = "";

		if (cli.hasOption("h")) {
			HelpFormatter hf = new HelpFormatter();
			hf.printHelp("May Options", opts);
			return;
		}

		// 评测任务1
		if (cli.hasOption("1") && cli.hasOption("f")) {
			// -1 is checked before -2, so if both are given only task 1 runs. For task 1, -e is
			// ignored.
			file = cli.getOptionValue("f");
			Task1.evaluate(file);
		}
		// 评测任务2
		else if (cli.hasOption("2") && cli.hasOption("f")) {
			file = cli.getOptionValue("f");
			// 评测英文版任务2
			if (cli.hasOption("e")) {
				Task2.evaluate(file, true);
			}
			// 评测中文版任务2
			else {
				Task2.evaluate(file, false);
			}
		}
		else {
			// Reached when -f or both task flags are missing. For example, "-2" alone prints usage
			// and evaluates nothing.
			HelpFormatter hf = new HelpFormatter();
			hf.printHelp("May Options", opts);
		}
	}

}
