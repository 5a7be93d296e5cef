"""Recomputes app/pom.xml's excludes (the files not in the build yet): from the current list ('keep') or from none
('empty'), builds from clean, adds every file with a compile error, and repeats; then adds each .kt file whose
classes use an excluded Java class (that would fail at run time). Usage: python3 build/prune.py CHECKOUT keep|empty"""
import re, subprocess, sys, os
ROOT=os.path.abspath(sys.argv[1]); POM=ROOT+'/app/pom.xml'
def read_ex():
    s=open(POM).read(); m=re.search(r'<excludes>(.*?)</excludes>',s,re.S)
    return set(re.findall(r'<exclude>([^<]+)</exclude>',m.group(1)))
def write_ex(ex):
    s=open(POM).read()
    body=''.join(f'                <exclude>{e}</exclude>\n' for e in sorted(ex))
    s=re.sub(r'(<excludes>\n).*?(\s*</excludes>)',lambda m: m.group(1)+body.rstrip('\n')+m.group(2),s,flags=re.S)
    open(POM,'w').write(s)
def kotlin_refs(ex):
    excl={e[:-5].replace('/','.') for e in ex if e.endswith('.java')}
    out=subprocess.run("cd app/target/classes && find . -name '*.class' | xargs -r javap -v 2>/dev/null | grep -E '^Classfile|SourceFile|= Class '",shell=True,cwd=ROOT,capture_output=True,text=True).stdout
    cur=None; refs={}
    for line in out.splitlines():
        if line.startswith('Classfile'): cur=line.split()[-1]; refs[cur]=[set(),None]
        elif 'SourceFile' in line and cur: refs[cur][1]=line.split('"')[1] if '"' in line else None
        elif '= Class' in line and cur: refs[cur][0].add(line.split('//')[-1].strip().replace('/','.').split('$')[0])
    bad=set()
    for c,(r,sf) in refs.items():
        if sf and sf.endswith('.kt') and (r&excl):
            rel=os.path.relpath(c,ROOT+'/app/target/classes')
            pkg=os.path.dirname(rel)
            bad.add(os.path.join(pkg,sf))
    return bad
PERMANENT={'androidx/activity/BackEventCompat.java'}
ex=(set() if sys.argv[2]=='empty' else read_ex())|PERMANENT
it=0
while True:
    it+=1; write_ex(ex)
    subprocess.run('rm -rf app/target/classes app/target/kotlin-ic app/target/maven-status',shell=True,cwd=ROOT)
    r=subprocess.run(['mvn','-B','-o','compile'],cwd=ROOT,capture_output=True,text=True); out=r.stdout
    bad=set()
    for m in re.finditer(r'\[ERROR\] (?:file://)?'+re.escape(ROOT)+r'/app/target/kotlin-sources/([^:]+\.kt):',out): bad.add(m.group(1))
    for m in re.finditer(r'\[ERROR\] '+re.escape(ROOT)+r'/src/main/java/([^:]+\.java):',out): bad.add(m.group(1))
    if r.returncode==0: bad|=kotlin_refs(ex)
    new=bad-ex
    print(f'round {it}: {len(new)} more files with errors, {len(ex)} excluded',flush=True)
    if r.returncode==0 and not new: break
    if not new:
        print('stuck: errors outside src/main/java'); print('\n'.join([l for l in out.splitlines() if 'ERROR' in l][:40])); sys.exit(1)
    ex|=new
write_ex(ex)
