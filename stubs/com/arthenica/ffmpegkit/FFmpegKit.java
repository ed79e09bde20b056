/*
 * Stand-in for FFmpegKit (com.arthenica.ffmpegkit.FFmpegKit), whose native build is retired and
 * cannot load on the JVM. It runs the same command line with the system's ffmpeg (Debian's
 * /usr/bin/ffmpeg), split into arguments as FFmpegKit does (spaces separate, single or double
 * quotes keep a part together), and returns the process's exit status as the session's
 * ReturnCode. cancel() ends the running processes.
 */
package com.arthenica.ffmpegkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FFmpegKit {

    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final Set<Process> RUNNING = ConcurrentHashMap.newKeySet();
    private static final Set<Process> CANCELLED = ConcurrentHashMap.newKeySet();

    private FFmpegKit() {
    }

    /**
     * 同步执行 ffmpeg 命令（不含 "ffmpeg" 本身），执行完才返回
     */
    public static FFmpegSession execute(String command) {
        List<String> commandLine = new ArrayList<>();
        commandLine.add(FFMPEG);
        commandLine.addAll(parseArguments(command));
        Process process;
        try {
            process = new ProcessBuilder(commandLine)
                    .redirectInput(new File("/dev/null"))
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
        } catch (Exception e) {
            return new FFmpegSession(new ReturnCode(ReturnCode.FAILURE));
        }
        RUNNING.add(process);
        int exitCode;
        try {
            exitCode = process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            exitCode = ReturnCode.CANCEL;
        } finally {
            RUNNING.remove(process);
        }
        if (CANCELLED.remove(process)) {
            exitCode = ReturnCode.CANCEL;
        }
        return new FFmpegSession(new ReturnCode(exitCode));
    }

    /**
     * 结束所有正在执行的命令
     */
    public static void cancel() {
        for (Process process : RUNNING) {
            CANCELLED.add(process);
            process.destroy();
        }
    }

    /**
     * 按空格拆分参数，单引号或双引号括起的部分算一个参数（引号本身去掉）
     */
    static List<String> parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inSingle = false;
        boolean inDouble = false;
        boolean hasToken = false;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            if (c == '\'' && !inDouble) {
                inSingle = !inSingle;
                hasToken = true;
            } else if (c == '"' && !inSingle) {
                inDouble = !inDouble;
                hasToken = true;
            } else if (c == ' ' && !inSingle && !inDouble) {
                if (hasToken) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    hasToken = false;
                }
            } else {
                current.append(c);
                hasToken = true;
            }
        }
        if (hasToken) {
            arguments.add(current.toString());
        }
        return arguments;
    }
}
