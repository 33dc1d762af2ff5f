package org.cocos2dx.lib;

public final class R {

   private R() {
   }

   public static final class string {
      public static final int done;
      public static final int go;
      public static final int next;
      public static final int search;
      public static final int send;

      static {
         done = 2131624049;
         go = 2131624057;
         next = 2131624131;
         search = 2131624140;
         send = 2131624144;
      }

      private string() {
      }
   }
}
