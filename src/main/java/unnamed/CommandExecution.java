package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs a shell command. Mode 0 runs it as root and returns its output, mode 1 runs it
 * through Shizuku and returns the exit status with all output lines, any other mode runs it
 * through Shizuku and returns the standard output or a failure.
 */
public final class CommandExecution extends SuspendLambda implements BinaryAction {

   public final int mode;

   // command and its arguments
   public final String[] commands;

   public CommandExecution(String[] commands, Continuation continuation, int mode) {
      super(2, continuation);
      this.mode = mode;
      this.commands = commands;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      switch (this.mode) {
          case 0:
              return new CommandExecution(commands, continuation, 0);
          case 1:
              return new CommandExecution(commands, continuation, 1);
          default:
              return new CommandExecution(commands, continuation, 2);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
     Unit unit = Unit.INSTANCE;
     CoroutineScope coroutineScope = (CoroutineScope) scope;
     Continuation cont = (Continuation) continuation;
     switch (mode) {
        case 0:
           return ((CommandExecution) create(coroutineScope, cont)).invokeSuspend(unit);
        case 1:
           return ((CommandExecution) create(coroutineScope, cont)).invokeSuspend(unit);
        default:
           return ((CommandExecution) create(coroutineScope, cont)).invokeSuspend(unit);
     }
   }

   @Override
   public final Object invokeSuspend(Object actions) {
     try {
       switch (mode) {
           case 0 : {
              ResultChecks.throwOnFailure(actions);
              Object dy;
              try {
                 String[] args = this.commands;
                 args.getClass();
                 ShellJob job = ShellTaskFactory.create(ArrayContainsUtils.joinToString(args, " ", null, 62));

                 OutputCallback callback = new OutputCallback(job, 1);
                 job.task = callback;

                 TaggedWrapper entries = new TaggedWrapper('\u0000', 27);
                 job.resultCallback = entries;
                 job.executor = null;
                 job.execute();

                 ShellResult container = (ShellResult) entries.value;
                 if (container == null) {
                    container = new ShellResult((byte) 0, 9);
                 }
                 List snList = (List) container.out;
                 List list = snList == null ? Collections.EMPTY_LIST : snList;
                 list.getClass();
                 String s = StringPathUtils.strip(CollectionUtils.join(list, "\n", null, null, null, 62)).toString();
                 dy = s;

                 List errors = (ArrayList) container.err;
                 List dataList = errors == null ? Collections.EMPTY_LIST : errors;
                 dataList.getClass();
                 String erp = StringPathUtils.strip(CollectionUtils.join(dataList, "\n", null, null, null, 62)).toString();
                 boolean failed = container.code != 0;

                 if (failed) {
                    // prefer the error output when there is any
                    if (!StringPathUtils.isBlank(erp)) {
                       s = erp;
                    }

                    dy = "Command failed: " + s;
                 }

              } catch (Exception e) {
                  Exception illegalExport = new Exception(AuthorityKt.concat("Root command execution failed: ", e.getMessage()), e);
                  dy = new Failure2(illegalExport);
              }
              return new Result(dy);
           }
           case 1: {
              ResultChecks.throwOnFailure(actions);
              ArrayList lines = new ArrayList<>();

              RemoteProcess crank = ValueCodec.newRemoteProcess(commands);
              InputStream inputStream = crank.getInputStream();
              inputStream.getClass();
              Charset charset = Charsets.UTF_8;
              BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);

              try {
                 LineReader.forEachLine(bufferedReader, new LineConsumer(7, lines));
              } catch (Throwable th3) {
                 try {
                    throw th3;
                 } finally {
                    CloseHelper.closeFinally(bufferedReader, th3);
                 }
              }
              bufferedReader.close();

              BufferedReader errorReader = new BufferedReader(new InputStreamReader(crank.getErrorStream(), charset), 8192);

              try {
                 LineReader.forEachLine(errorReader, new LineConsumer(8, lines));
              } catch (Throwable th2) {
                 try {
                    throw th2;
                 } finally {
                    CloseHelper.closeFinally(errorReader, th2);
                 }
              }
              errorReader.close();

              Boolean v = crank.waitFor() == 0;
              String text = CollectionUtils.join(lines, "\n", null, null, null, 62);

              return new Pair2(v, text);
           }
           default : {
              ResultChecks.throwOnFailure(actions);
              Object re;

              try {
                 RemoteProcess crack = ValueCodec.newRemoteProcess(commands);
                 StringBuilder sb2 = new StringBuilder();
                 StringBuilder ec = new StringBuilder();

                 InputStream inputStream = crack.getInputStream();
                 inputStream.getClass();
                 Charset charset = Charsets.UTF_8;
                 BufferedReader outputReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);

                 try {
                    LineReader.forEachLine(outputReader, new LineAppender(sb2, 0));
                 } catch (Throwable th2) {
                    try {
                       throw th2;
                    } finally {
                       CloseHelper.closeFinally(outputReader, th2);
                    }
                 }
                 outputReader.close();

                 BufferedReader readerz = new BufferedReader(new InputStreamReader(crack.getErrorStream(), charset), 8192);

                 try {
                    LineReader.forEachLine(readerz, new LineAppender(ec, 1));
                 } catch (Throwable th) {
                    try {
                       throw th;
                    } finally {
                       CloseHelper.closeFinally(readerz, th);
                    }
                 }
                 readerz.close();

                 int waitFor = crack.waitFor();
                 if (waitFor == 0) {
                    re = StringPathUtils.strip(sb2.toString()).toString();
                 } else {
                    String en = StringPathUtils.strip(ec.toString()).toString();
                    // fall back to the standard output when the error output is blank
                    if (StringPathUtils.isBlank(en)) {
                       en = StringPathUtils.strip(sb2.toString()).toString();
                    }

                    String se = "Command failed with exit code " + waitFor + ": " + en;
                    Exception exception = new Exception(se);
                    re = new Failure2(exception);
                 }

              } catch (Exception eg) {
                 Exception lel = new Exception(AuthorityKt.concat("Shizuku command execution failed: ", eg.getMessage()), eg);
                 re = new Failure2(lel);
              }
              return new Result(re);
           }
       }
     } catch (Throwable undeclared) {
        throw rethrow(undeclared);
     }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
