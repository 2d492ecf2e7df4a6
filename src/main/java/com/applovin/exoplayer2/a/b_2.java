/*
 * Declares a callback interface whose methods all have empty default bodies, so an implementer
 * overrides only the callbacks it needs. Every callback but one takes an a_2 value as its first
 * argument; the exception takes an an and a b_3. a_2 is an immutable value of ten fields with
 * field-wise equality and hashing. b_3 builds a SparseArray of a_2 values for the int keys it
 * reads from an m_2.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.p_2;
import com.applovin.exoplayer2.m.o;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

/**
 * Calls dispatch by name and parameter types alone, since every body is empty; an implementation
 * sees only the callbacks it overrides.
 */
public interface b_2 {
   @Deprecated
   default void a(a_2 eventTime) {
   }

   default void a(a_2 eventTime, float floatValue) {
   }

   default void a(a_2 eventTime, int intValue) {
   }

   /**
    * Overloads share the name a and differ only in parameter types, so the static argument types
    * choose the callback: a(t, 1, 2) picks this (int, int) form over (int, long), while a(t, 1,
    * 2L) picks the (int, long) one.
    */
   default void a(a_2 eventTime, int intValue, int secondInt) {
   }

   @Deprecated
   default void a(a_2 eventTime, int intValue, int secondInt, int thirdInt, float floatValue) {
   }

   default void a(a_2 eventTime, int intValue, long longValue) {
   }

   default void a(a_2 eventTime, int intValue, long longValue, long secondLong) {
   }

   @Deprecated
   default void a(a_2 eventTime, int intValue, e_2 data) {
   }

   @Deprecated
   default void a(a_2 eventTime, int intValue, v_2 data) {
   }

   @Deprecated
   default void a(a_2 eventTime, int intValue, String text, long longValue) {
   }

   default void a(a_2 eventTime, long longValue) {
   }

   default void a(a_2 eventTime, long longValue, int intValue) {
   }

   default void a(a_2 eventTime, ab_2 data, int intValue) {
   }

   default void a(a_2 eventTime, ac_2 data) {
   }

   default void a(a_2 eventTime, ak data) {
   }

   default void a(a_2 eventTime, am data) {
   }

   default void a(a_2 eventTime, an.a_2 data) {
   }

   default void a(a_2 eventTime, an.e_2 data, an.e_2 otherData, int intValue) {
   }

   default void a(a_2 eventTime, e_2 data) {
   }

   default void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 data) {
   }

   default void a(a_2 eventTime, ad_2 data, com.applovin.exoplayer2.j.h otherData) {
   }

   default void a(a_2 eventTime, com.applovin.exoplayer2.h.j_2 data, m_2 otherData) {
   }

   default void a(a_2 eventTime, com.applovin.exoplayer2.h.j_2 data, m_2 otherData, IOException exception, boolean flag) {
   }

   default void a(a_2 eventTime, m_2 data) {
   }

   default void a(a_2 eventTime, o data) {
   }

   @Deprecated
   default void a(a_2 eventTime, v_2 data) {
   }

   default void a(a_2 eventTime, v_2 data, com.applovin.exoplayer2.c.h otherData) {
   }

   default void a(a_2 eventTime, Exception exception) {
   }

   default void a(a_2 eventTime, Object object, long longValue) {
   }

   default void a(a_2 eventTime, String text) {
   }

   @Deprecated
   default void a(a_2 eventTime, String text, long longValue) {
   }

   default void a(a_2 eventTime, String text, long longValue, long secondLong) {
   }

   default void a(a_2 eventTime, boolean flag) {
   }

   @Deprecated
   default void a(a_2 eventTime, boolean flag, int intValue) {
   }

   /**
    * The only callback without an a_2 first argument; it receives an an and a b_3 built as below.
    */
   default void a(an data, b_3 events) {
   }

   @Deprecated
   default void b(a_2 eventTime) {
   }

   default void b(a_2 eventTime, int intValue) {
   }

   default void b(a_2 eventTime, int intValue, long longValue, long secondLong) {
   }

   @Deprecated
   default void b(a_2 eventTime, int intValue, e_2 data) {
   }

   default void b(a_2 eventTime, e_2 data) {
   }

   default void b(a_2 eventTime, com.applovin.exoplayer2.h.j_2 data, m_2 otherData) {
   }

   @Deprecated
   default void b(a_2 eventTime, v_2 data) {
   }

   default void b(a_2 eventTime, v_2 data, com.applovin.exoplayer2.c.h otherData) {
   }

   default void b(a_2 eventTime, Exception exception) {
   }

   default void b(a_2 eventTime, String text) {
   }

   @Deprecated
   default void b(a_2 eventTime, String text, long longValue) {
   }

   default void b(a_2 eventTime, String text, long longValue, long secondLong) {
   }

   default void b(a_2 eventTime, boolean flag) {
   }

   default void b(a_2 eventTime, boolean flag, int intValue) {
   }

   @Deprecated
   default void c(a_2 eventTime) {
   }

   default void c(a_2 eventTime, int intValue) {
   }

   default void c(a_2 eventTime, e_2 data) {
   }

   default void c(a_2 eventTime, com.applovin.exoplayer2.h.j_2 data, m_2 otherData) {
   }

   default void c(a_2 eventTime, Exception exception) {
   }

   default void c(a_2 eventTime, boolean flag) {
   }

   default void d(a_2 eventTime) {
   }

   @Deprecated
   default void d(a_2 eventTime, int intValue) {
   }

   default void d(a_2 eventTime, e_2 data) {
   }

   default void d(a_2 eventTime, Exception exception) {
   }

   @Deprecated
   default void d(a_2 eventTime, boolean flag) {
   }

   default void e(a_2 eventTime) {
   }

   default void e(a_2 eventTime, int intValue) {
   }

   default void e(a_2 eventTime, boolean flag) {
   }

   default void f(a_2 eventTime) {
   }

   default void f(a_2 eventTime, int intValue) {
   }

   default void g(a_2 eventTime) {
   }

   default void h(a_2 eventTime) {
   }

   /**
    * Immutable value of ten public final fields: longs a, e, i and j, ints c and g, and two ba_2
    * and p_2.a_2 pairs, b with d and f with h.
    */
   public static final class a_2 {
      public final long a;
      public final ba_2 b;
      public final int c;
      public final p_2.a_2 d;
      public final long e;
      public final ba_2 f;
      public final int g;
      public final p_2.a_2 h;
      public final long i;
      public final long j;

      public a_2(long a, ba_2 b, int c, p_2.a_2 d, long e, ba_2 f, int g, p_2.a_2 h, long i, long j) {
         this.a = a;
         this.b = b;
         this.c = c;
         this.d = d;
         this.e = e;
         this.f = f;
         this.g = g;
         this.h = h;
         this.i = i;
         this.j = j;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (other != null && a_2.class == other.getClass()) {
            a_2 that = (a_2)other;
            // The six primitive fields are compared with == first, so && stops before the
            // Objects.equal calls on the four reference fields whenever a primitive differs.
            return this.a == that.a && this.c == that.c && this.e == that.e && this.g == that.g && this.i == that.i && this.j == that.j && Objects.equal(this.b, that.b) && Objects.equal(this.d, that.d) && Objects.equal(this.f, that.f) && Objects.equal(this.h, that.h);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         // Hashes the same ten fields that equals compares, so equal instances get equal hash
         // codes.
         return Objects.hashCode(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j);
      }
   }

   /**
    * Keeps the m_2 passed as keys together with a SparseArray holding, for each key the loop reads
    * from it, the result of com.applovin.exoplayer2.l.a_2.b on eventTimes' entry.
    */
   public static final class b_3 {
      private final com.applovin.exoplayer2.l.m_2 a;
      private final SparseArray<a_2> b;

      public b_3(com.applovin.exoplayer2.l.m_2 keys, SparseArray<a_2> eventTimes) {
         this.a = keys;
         // Sized by keys.a(), the same value that bounds the loop below.
         SparseArray<a_2> result = new SparseArray<>(keys.a());

         for(int index = 0; index < keys.a(); ++index) {
            int key = keys.b(index);
            // SparseArray.append is fastest when keys arrive in ascending order and otherwise
            // behaves like put. eventTimes.get returns null for an absent key, and that null is
            // what gets passed into the call.
            result.append(key, com.applovin.exoplayer2.l.a_2.b(eventTimes.get(key)));
         }

         // Only the rebuilt array is stored, so later puts or removes on eventTimes do not change
         // b.
         this.b = result;
      }
   }
}
